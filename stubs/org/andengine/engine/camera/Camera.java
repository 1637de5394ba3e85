// Stand-in for AndEngine's Camera: the visible rectangle of the scene, with its HUD and an entity it may chase.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    private HUD mHUD;
    private IEntity mChaseEntity;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mXMin = pX;
        mXMax = pX + pWidth;
        mYMin = pY;
        mYMax = pY + pHeight;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getWidth() {
        return mXMax - mXMin;
    }

    public float getHeight() {
        return mYMax - mYMin;
    }

    public float getCenterX() {
        return (mXMin + mXMax) * 0.5f;
    }

    public float getCenterY() {
        return (mYMin + mYMax) * 0.5f;
    }

    public void setCenter(final float pCenterX, final float pCenterY) {
        final float dX = pCenterX - getCenterX();
        final float dY = pCenterY - getCenterY();
        mXMin += dX;
        mXMax += dX;
        mYMin += dY;
        mYMax += dY;
    }

    public HUD getHUD() {
        return mHUD;
    }

    public void setHUD(final HUD pHUD) {
        mHUD = pHUD;
    }

    public boolean hasHUD() {
        return mHUD != null;
    }

    /** The camera centres on the entity's position on each update; null stops the chase. */
    public void setChaseEntity(final IEntity pChaseEntity) {
        mChaseEntity = pChaseEntity;
    }

    public void onUpdate(final float pSecondsElapsed) {
        if (mHUD != null) {
            mHUD.onUpdate(pSecondsElapsed);
        }
        if (mChaseEntity != null) {
            // The chased entity's own x and y are used, which are relative to its parent;
            // AndEngine's Camera centres on the entity's scene centre, so the two differ once the
            // entity sits inside a moved, scaled or rotated parent.
            setCenter(mChaseEntity.getX(), mChaseEntity.getY());
        }
    }
}
