// Stand-in for AndEngine's BoundCamera: a Camera whose centre is kept inside bounds while they are enabled.
package org.andengine.engine.camera;

/**
 * setBounds and setBoundsEnabled both send the current centre back through setCenter, so a change
 * to the bounds or to the flag moves the camera at once.
 */
public class BoundCamera extends Camera {
    private boolean mBoundsEnabled;
    private float mBoundsXMin;
    private float mBoundsYMin;
    private float mBoundsXMax;
    private float mBoundsYMax;

    public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
        mBoundsXMin = pBoundsXMin;
        mBoundsYMin = pBoundsYMin;
        mBoundsXMax = pBoundsXMax;
        mBoundsYMax = pBoundsYMax;
        setCenter(getCenterX(), getCenterY());
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled) {
        mBoundsEnabled = pBoundsEnabled;
        setCenter(getCenterX(), getCenterY());
    }

    /** Where the bounds are narrower than the camera, it is centred on them. */
    @Override
    public void setCenter(final float pCenterX, final float pCenterY) {
        if (!mBoundsEnabled) {
            super.setCenter(pCenterX, pCenterY);
            return;
        }
        super.setCenter(bound(pCenterX, getWidth(), mBoundsXMin, mBoundsXMax), bound(pCenterY, getHeight(), mBoundsYMin, mBoundsYMax));
    }

    private static float bound(final float pCenter, final float pSize, final float pMin, final float pMax) {
        if (pMax - pMin < pSize) {
            return (pMin + pMax) * 0.5f;
        }
        return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
    }
}
