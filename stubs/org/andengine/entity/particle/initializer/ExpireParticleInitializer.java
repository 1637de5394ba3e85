// Stand-in for AndEngine's ExpireParticleInitializer: the range of lifetimes new particles would get.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final float mMinLifeTime;
    private final float mMaxLifeTime;

    public ExpireParticleInitializer(final float pMinLifeTime, final float pMaxLifeTime) {
        this.mMinLifeTime = pMinLifeTime;
        this.mMaxLifeTime = pMaxLifeTime;
    }
}
