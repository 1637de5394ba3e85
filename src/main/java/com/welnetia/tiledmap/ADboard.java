package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * The menu's exit board: a dark panel with a quit button and a stay button. MainMenuScene parks it
 * below the screen, at y = -height/2 - 100; show slides it up to the bottom of the screen with the
 * banner ad, and stay slides it back down and hides the banner.
 */
public class ADboard extends Rectangle {

	private final Sprite mQuitButton;
	private final Sprite mStayButton;
	private boolean mShown = false;

	public ADboard(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		setColor(0.15f, 0.15f, 0.15f);

		mQuitButton = new Sprite(pWidth * 0.3f, pHeight * 0.5f, ResourcesManager.getInstance().mExitButtonRegion, pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					SFXManager.playClick(1.0f, 1.0f);
					ResourcesManager.getInstance().activity.finish();
				}
				return true;
			}
		};
		attachChild(mQuitButton);

		mStayButton = new Sprite(pWidth * 0.7f, pHeight * 0.5f, ResourcesManager.getInstance().mRestartMenu, pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					SFXManager.playClick(1.0f, 1.0f);
					hide();
				}
				return true;
			}
		};
		attachChild(mStayButton);
	}

	/**
	 * Registers both buttons as touch areas of the HUD that holds the board.
	 */
	public void init(final HUD pHud) {
		pHud.registerTouchArea(mQuitButton);
		pHud.registerTouchArea(mStayButton);
	}

	/**
	 * Slides the board up until its bottom edge meets the bottom of the screen and shows the banner.
	 * Does nothing while the board is shown.
	 */
	public void show() {
		if (mShown) {
			return;
		}
		mShown = true;
		slideTo(getHeight() * 0.5f);
		ResourcesManager.getInstance().activity.showBannerAds();
	}

	private void hide() {
		mShown = false;
		slideTo(-getHeight() * 0.5f - 100);
		ResourcesManager.getInstance().activity.hideBannerAds();
	}

	private void slideTo(final float pY) {
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(0.4f, getX(), getY(), getX(), pY, EaseStrongOut.getInstance()));
	}
}
