package com.tormefen.activity;

import org.andengine.engine.camera.BoundCamera;

/**
 * The game's camera: a BoundCamera over the 480x800 layout. Nothing asks it to shake, so it adds
 * nothing to BoundCamera.
 */
public class ShakeCamera extends BoundCamera {

    public ShakeCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
