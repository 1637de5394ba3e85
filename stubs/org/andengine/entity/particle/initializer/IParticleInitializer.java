// Stand-in for AndEngine's IParticleInitializer: a setting given to each new particle; none is spawned here.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
