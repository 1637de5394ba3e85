// Stand-in for AndEngine's PointParticleEmitter: emits from a single point, its centre.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
    private float mCenterX;
    private float mCenterY;

    public PointParticleEmitter(final float pCenterX, final float pCenterY) {
        this.setCenter(pCenterX, pCenterY);
    }

    /**
     * Only stored here; AndEngine spawns each particle at this point.
     */
    public void setCenter(final float pCenterX, final float pCenterY) {
        this.mCenterX = pCenterX;
        this.mCenterY = pCenterY;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
    }

    @Override
    public void reset() {
    }
}
