// Stand-in for AndEngine's ColorParticleInitializer: the colour new particles would get.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
    private final Color mColor;

    public ColorParticleInitializer(final Color pColor) {
        this.mColor = pColor;
    }

    public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
        this(new Color(pRed, pGreen, pBlue));
    }
}
