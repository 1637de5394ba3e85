// Stand-in for AndEngine's BlendFunctionParticleInitializer: the blend function new particles would get.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class BlendFunctionParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final int mSourceBlendFunction;
    private final int mDestinationBlendFunction;

    public BlendFunctionParticleInitializer(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
        this.mSourceBlendFunction = pSourceBlendFunction;
        this.mDestinationBlendFunction = pDestinationBlendFunction;
    }
}
