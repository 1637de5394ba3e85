// Stand-in for AndEngine's HUD: the scene that the camera shows on top of the game scene, without a background.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
    public HUD() {
        super(null);
        setBackgroundEnabled(false);
    }
}
