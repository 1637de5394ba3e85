/*
 * Builds the game-over overlay: a translucent full-screen rectangle holding a game-over image,
 * exit and restart buttons, and score and best-score texts. The layer is a singleton that waits
 * below the screen. onShowLayer registers SlideIn, which moves the layer to mid-screen and then
 * compares the game scene's score with the stored best for the current mode, saving any new best
 * and refreshing both texts. Restart sets isReset and calls onHideLayer, which registers SlideOut.
 * When SlideOut reaches the parked position, it asks SceneManager to hide the layer and, if
 * isReset is set, loads the tooth scene.
 */
package com.welnetia.Layer;

import com.welnetia.base.GameData;
import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.tormefen.activity.Registry;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class OptionsLayer extends ManagedLayer {

	/**
	 * The one shared instance, which the slide handlers reach through getInstance().
	 */
	private static final OptionsLayer INSTANCE = new OptionsLayer();
	private Sprite mGameOver;
	/**
	 * Set by the restart button and read when SlideOut finishes; each onLoadLayer clears it.
	 */
	private boolean isReset;
	private Text BestText;
	private Text scoreText;
	/**
	 * Best score for the current mode, filled in when SlideIn finishes.
	 */
	private int best;

	public static OptionsLayer getInstance() {
		return INSTANCE;
	}

	@Override
	public void onLoadLayer() {

		isReset = false;
		// Covers the whole camera area; every other element is attached to it, so they all move
		// with the layer.
		final Rectangle background = new Rectangle(0,
				0,
				ResourcesManager.getInstance().CAMERA_WIDTH,
				ResourcesManager.getInstance().CAMERA_HEIGHT,
				ResourcesManager.getInstance().engine.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					if ((pTouchAreaLocalX < this.getWidth())
							&& (pTouchAreaLocalX > 0)
							&& (pTouchAreaLocalY < this.getHeight())
							&& (pTouchAreaLocalY > 0)) {
					}

				}
				return true;
			}

		};
		
		// Black at 70% opacity dims the game behind the overlay.
		background.setColor(0, 0, 0, 0.7f);

		attachChild(background);

		// Placed at half the layer's width and 66% of its height.
		mGameOver = new Sprite(getWidth() * 0.5f,
				getHeight() * 0.66f,
				ResourcesManager.getInstance().GameOverRegion,
				ResourcesManager.getInstance().vbom);

		background.attachChild(mGameOver);

		// create a sprite and add it to the scene
		final Sprite exitMenu = new Sprite(0,
				0,
				ResourcesManager.getInstance().mExitMenu,
				ResourcesManager.getInstance().vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The button grows to scale 1.1 on press and returns to 1 on release as touch
				// feedback.
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					SFXManager.playClick(1f, 0.5f);
					// Exit leaves the game scene straight away, without sliding the layer out
					// first.
					Registry.sGameScene.exitGameScene();
				}
				return true;
			};
		};

		// The two buttons sit side by side at 35% and 65% of the width, 30% up the background.
		exitMenu.setPosition(background.getWidth() * 0.35f,
				background.getHeight() * 0.3f);

		// Without registration, onAreaTouched would not receive touch events for this sprite.
		registerTouchArea(exitMenu);

		background.attachChild(exitMenu);

		// create a sprite and add it to the scene
		final Sprite restartMenu = new Sprite(0,
				0,
				ResourcesManager.getInstance().mRestartMenu,
				ResourcesManager.getInstance().vbom) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					// The flag is set before onHideLayer so that SlideOut finds it when the slide
					// ends.
					isReset = true;
					SFXManager.playClick(1f, 0.5f);
					onHideLayer();

				}
				return true;
			};
		};

		restartMenu.setPosition(background.getWidth() * 0.65f,
				background.getHeight() * 0.3f);

		registerTouchArea(restartMenu);

		background.attachChild(restartMenu);

		// In AndEngine the placeholder's length fixes how many characters the Text can later hold,
		// so it reserves room for nine digits.
		scoreText = new Text(ResourcesManager.getInstance().CAMERA_WIDTH * 0.5f, ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f + 10,
				ResourcesManager.getInstance().font,
				"Score: 999999999",
				ResourcesManager.getInstance().vbom);

		scoreText.setText("Score: "
				+ String.valueOf(Registry.sGameScene.getScore()));
		scoreText.setHorizontalAlign(HorizontalAlign.CENTER);
		background.attachChild(scoreText);

		// Placed 45 units below the centre, under the score line.
		BestText = new Text(ResourcesManager.getInstance().CAMERA_WIDTH * 0.5f, ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f - 45,
				ResourcesManager.getInstance().font,
				"Best: 999999999",
				ResourcesManager.getInstance().vbom);

		BestText.setText("Best: "
				+ String.valueOf(Registry.sGameScene.getScore()));
		BestText.setHorizontalAlign(HorizontalAlign.CENTER);
		background.attachChild(BestText);

		// start hidden below the screen
		setPosition(ResourcesManager.getInstance().CAMERA_WIDTH * 0.5f,
				ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f
						+ ResourcesManager.getInstance().CAMERA_WIDTH);
	}

	/**
	 * Lowers y by 3600 units per second, clamped at CAMERA_HEIGHT/2. With an 800×480 camera, the
	 * layer starts at 1040 and reaches 240 in about 0.22 s.
	 */
	IUpdateHandler SlideIn = new IUpdateHandler() {

		public void onUpdate(float pSecondsElapsed) {

			if (getInstance().getY() > ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f) {
				getInstance()
						.setPosition(
								getInstance().getX(),
								Math.max(getInstance().getY()
										- (pSecondsElapsed * 3600),
										ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f));
			} else {
				// The handler removes itself once the layer is at rest, so the best-score check
				// runs once per show.
				getInstance().unregisterUpdateHandler(this);
				// Time mode and classic mode keep separate bests; a score that only equals the
				// stored best is not saved.
				if (Registry.sGameScene.isTimeMode()) {
					best = GameData.getInstance().getBestScore();
					if (Registry.sGameScene.getScore() > best) {
						best = Registry.sGameScene.getScore();
						GameData.getInstance().saveBestScore(best);
					}
				} else {
					best = GameData.getInstance().getClassicbestScore();
					if (Registry.sGameScene.getScore() > best) {
						best = Registry.sGameScene.getScore();
						GameData.getInstance().saveClassicBest(best);
					}
				}
				BestText.setText("Best: " + String.valueOf(best));
				scoreText.setText("Score: "
						+ String.valueOf(Registry.sGameScene.getScore()));
			}
		}

		public void reset() {
		}

	};

	/**
	 * Mirrors SlideIn, raising y at the same speed up to the parked position CAMERA_HEIGHT/2 +
	 * CAMERA_WIDTH.
	 */
	IUpdateHandler SlideOut = new IUpdateHandler() {

		public void onUpdate(float pSecondsElapsed) {

			if (getInstance().getY() < ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f
					+ ResourcesManager.getInstance().CAMERA_WIDTH) {
				getInstance()
						.setPosition(
								getInstance().getX(),
								Math.min(getInstance().getY()
										+ (pSecondsElapsed * 3600),
										ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f
												+ ResourcesManager.getInstance().CAMERA_WIDTH));
			} else {
				getInstance().unregisterUpdateHandler(this);
				// The layer is hidden only after it has fully left the screen.
				SceneManager.getInstance().hideLayer();
				// Only restart reloads the scene; isReset stays set until the next onLoadLayer.
				if (isReset) {
					SceneManager.getInstance().loadToothScene(
							ResourcesManager.getInstance().engine);
				}
			}
		}

		public void reset() {
		}

	};

	@Override
	public void onShowLayer() {

		// Only starts the slide; the scores are read when the slide ends.
		this.registerUpdateHandler(SlideIn);

	}

	@Override
	public void onHideLayer() {
		this.registerUpdateHandler(SlideOut);
	}

	@Override
	public void onUnloadLayer() {
	}

}
