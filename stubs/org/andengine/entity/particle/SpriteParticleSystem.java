// Stand-in for AndEngine's SpriteParticleSystem: keeps its emitter, initializers, modifiers and spawn flag, and updates the emitter each frame; it spawns nothing, as nothing is drawn.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
    private final ArrayList<IParticleInitializer<Sprite>> mParticleInitializers = new ArrayList<IParticleInitializer<Sprite>>();
    private final ArrayList<IParticleModifier<Sprite>> mParticleModifiers = new ArrayList<IParticleModifier<Sprite>>();
    private boolean mParticlesSpawnEnabled = true;

    /**
     * Rates, particle limit and texture region are ignored and no particle is made, whereas
     * AndEngine's SpriteParticleSystem spawns textured particles at that rate up to the limit.
     */
    public SpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this.registerUpdateHandler(pParticleEmitter);
    }

    public void addParticleInitializer(final IParticleInitializer<Sprite> pParticleInitializer) {
        this.mParticleInitializers.add(pParticleInitializer);
    }

    public void addParticleModifier(final IParticleModifier<Sprite> pParticleModifier) {
        this.mParticleModifiers.add(pParticleModifier);
    }

    public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
        this.mParticlesSpawnEnabled = pParticlesSpawnEnabled;
    }
}
