// Stand-in for AndEngine's VelocityParticleInitializer: the range of velocities new particles would get.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final float mMinVelocityX;
    private final float mMaxVelocityX;
    private final float mMinVelocityY;
    private final float mMaxVelocityY;

    /**
     * Held only; AndEngine picks each particle's velocity randomly within these ranges.
     */
    public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
        this.mMinVelocityX = pMinVelocityX;
        this.mMaxVelocityX = pMaxVelocityX;
        this.mMinVelocityY = pMinVelocityY;
        this.mMaxVelocityY = pMaxVelocityY;
    }
}
