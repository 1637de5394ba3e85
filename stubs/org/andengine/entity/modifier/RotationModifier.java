// Stand-in for AndEngine's RotationModifier: turns an entity from one angle (degrees) to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {
    private final float mFromRotation;
    private final float mToRotation;

    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        super(pDuration, null, null);
        this.mFromRotation = pFromRotation;
        this.mToRotation = pToRotation;
    }

    @Override
    protected void onSetValues(final IEntity pEntity, final float pPercentage) {
        pEntity.setRotation(span(this.mFromRotation, this.mToRotation, pPercentage));
    }
}
