// Stand-in for AndEngine's AlphaParticleModifier: a fade over a span of a particle's life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {
    private final float mFromTime;
    private final float mToTime;
    private final float mFromAlpha;
    private final float mToAlpha;

    public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
        this.mFromTime = pFromTime;
        this.mToTime = pToTime;
        this.mFromAlpha = pFromAlpha;
        this.mToAlpha = pToAlpha;
    }
}
