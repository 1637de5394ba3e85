// Stand-in for AndEngine's IParticleEmitter: where particles would start; updated with its particle system.
package org.andengine.entity.particle.emitter;

import org.andengine.engine.handler.IUpdateHandler;

public interface IParticleEmitter extends IUpdateHandler {
}
