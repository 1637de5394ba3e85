package com.welnetia.scene;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash image at the centre until SceneManager.createMenuScene replaces it.
 */
public class SplashScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(240, 400, resourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed() {
		// Back does nothing while the splash is shown.
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		detachChildren();
		dispose();
	}
}
