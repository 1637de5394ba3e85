// Stand-in for AndEngine's AlphaParticleInitializer: the alpha new particles would get.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final float mAlpha;

    public AlphaParticleInitializer(final float pAlpha) {
        this.mAlpha = pAlpha;
    }
}
