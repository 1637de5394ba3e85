/*
 * Shows a pause overlay: a translucent full-screen rectangle with exit and restart buttons at
 * mid-height. The layer is a singleton that starts below the screen and slides in when shown. Each
 * show also displays either an interstitial ad or a banner, chosen at random. Exit hides the
 * banner and leaves the game scene. Restart hides the banner and slides the layer out, after which
 * SceneManager hides it, with no scene reload.
 */
package com.welnetia.Layer;

import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.tormefen.activity.Registry;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class StopLayer extends ManagedLayer {

	private static final StopLayer INSTANCE = new StopLayer();
	/**
	 * Used only to choose the ad type in onShowLayer.
	 */
	public Random mRandom = new Random();

	public static StopLayer getInstance() {
		return INSTANCE;
	}

	@Override
	public void onLoadLayer() {
		final Rectangle background = new Rectangle(0, 0, ResourcesManager.getInstance().CAMERA_WIDTH, ResourcesManager.getInstance().CAMERA_HEIGHT, ResourcesManager.getInstance().engine.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {
					if ((pTouchAreaLocalX < this.getWidth()) && (pTouchAreaLocalX > 0) && (pTouchAreaLocalY < this.getHeight()) && (pTouchAreaLocalY > 0)) {
						}
				}
				return true;
			}
		};
		// Black at 70% opacity dims the paused game.
		background.setColor(0, 0, 0, 0.7f);
		
		attachChild(background);
		
		final Sprite exitMenu = new Sprite(
				0,
				0,
				ResourcesManager.getInstance().mExitMenu,
				ResourcesManager.getInstance().vbom) {

					public boolean onAreaTouched(
							TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
					// The button grows to scale 1.1 on press and returns to 1 on release.
					if(pSceneTouchEvent.isActionDown()) {
						this.setScale(1.1f);
					}
					if (pSceneTouchEvent.isActionUp()) {
						this.setScale(1f);
						// The banner is removed before the game scene is left.
						ResourcesManager.getInstance().activity.hideBannerAds();
						SFXManager.playClick(1f, 0.5f);
						Registry.sGameScene.exitGameScene();
					}
					return true;
				};
		};
		
		// The buttons sit at 35% and 65% of the width, both centred vertically.
		exitMenu.setPosition(background.getWidth() * 0.35f,
				background.getHeight() * 0.5f);
		
		// Registration lets onAreaTouched receive touch events for this sprite.
		registerTouchArea(exitMenu);

		background.attachChild(exitMenu);
		
//create a sprite and add it to the scene
final Sprite restartMenu = new Sprite(
		0,
		0,
		ResourcesManager.getInstance().mRestartMenu,
		ResourcesManager.getInstance().vbom) {

			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
			if(pSceneTouchEvent.isActionDown()) {
				this.setScale(1.1f);
			}
			if (pSceneTouchEvent.isActionUp()) {
				ResourcesManager.getInstance().activity.hideBannerAds();
				this.setScale(1f);
				SFXManager.playClick(1f, 0.5f);
				// Hides the layer; onHideLayer hides the banner a second time, which repeats the
				// step just above.
				onHideLayer();
				
			}
			return true;
		};
};

restartMenu.setPosition(background.getWidth() * 0.65f, background.getHeight() * 0.5f);

registerTouchArea(restartMenu);

background.attachChild(restartMenu);
		
		// start hidden below the screen
		setPosition(ResourcesManager.getInstance().CAMERA_WIDTH * 0.5f, ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f + ResourcesManager.getInstance().CAMERA_WIDTH);
	}
	
	/**
	 * Lowers y by 3600 units per second until it reaches CAMERA_HEIGHT/2, then removes itself.
	 */
	IUpdateHandler SlideIn = new IUpdateHandler() {

		public void onUpdate(float pSecondsElapsed) {

			if(getInstance().getY() > ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f){
				getInstance().setPosition(getInstance().getX(), Math.max(getInstance().getY() - (pSecondsElapsed*3600), ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f));
			}else{
				getInstance().unregisterUpdateHandler(this);
			}
		}

		public void reset() {
		}

	};
	
	IUpdateHandler SlideOut = new IUpdateHandler() {

		public void onUpdate(float pSecondsElapsed) {

			// Raises y back to CAMERA_HEIGHT/2 + CAMERA_WIDTH at the same rate.
			if(getInstance().getY() < ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f + ResourcesManager.getInstance().CAMERA_WIDTH){
				getInstance().setPosition(getInstance().getX(), Math.min(getInstance().getY() + (pSecondsElapsed*3600), ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f + ResourcesManager.getInstance().CAMERA_WIDTH));
			}else{
				getInstance().unregisterUpdateHandler(this);
				// SceneManager is told to hide the layer only once it is off screen.
				SceneManager.getInstance().hideLayer();
			}
		}

		public void reset() {
		}

	};
	
	@Override
	public void onShowLayer() {

		this.registerUpdateHandler(SlideIn);
		
		// show an interstitial about 30% of the time, otherwise a banner
		if(mRandom.nextInt(10) < 3){
			ResourcesManager.getInstance().activity.showInterstitialAds();
		}else{
			ResourcesManager.getInstance().activity.showBannerAds();
		}

	}

	@Override
	public void onHideLayer() {
		// The banner is hidden as soon as the slide out begins.
		ResourcesManager.getInstance().activity.hideBannerAds();
		this.registerUpdateHandler(SlideOut);
	}

	@Override
	public void onUnloadLayer() {
	}

}
