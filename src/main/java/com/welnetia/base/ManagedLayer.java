package com.welnetia.base;

import com.welnetia.manager.ResourcesManager;

import org.andengine.entity.scene.CameraScene;

/**
 * Base of the overlay layers that SceneManager.showLayer puts on the camera HUD. The background is
 * disabled so the game shows through. Each layer is a singleton made when its class loads, before
 * its textures exist, so it loads on its first show and keeps its state after that.
 */
public abstract class ManagedLayer extends CameraScene {

	private boolean mLoaded = false;

	public ManagedLayer() {
		super(ResourcesManager.getInstance().camera);
		setBackgroundEnabled(false);
	}

	/**
	 * Called by SceneManager.showLayer: loads the layer the first time, then shows it.
	 */
	public void onShowManagedLayer() {
		if (!mLoaded) {
			mLoaded = true;
			onLoadLayer();
		}
		onShowLayer();
	}

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
