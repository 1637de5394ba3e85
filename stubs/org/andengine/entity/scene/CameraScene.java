// Stand-in for AndEngine's CameraScene: a scene laid over a camera (kept); the engine hands it touches in camera coordinates.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
    private Camera mCamera;

    public CameraScene(final Camera pCamera) {
        mCamera = pCamera;
    }

    public void setCamera(final Camera pCamera) {
        mCamera = pCamera;
    }
}
