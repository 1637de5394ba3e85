// Stand-in for AndEngine's MoveModifier: moves an entity from one position to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DurationEntityModifier {
    private final float mFromX;
    private final float mFromY;
    private final float mToX;
    private final float mToY;

    public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY) {
        this(pDuration, pFromX, pFromY, pToX, pToY, null, null);
    }

    public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY, final IEaseFunction pEaseFunction) {
        this(pDuration, pFromX, pFromY, pToX, pToY, null, pEaseFunction);
    }

    public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
        super(pDuration, pEntityModifierListener, pEaseFunction);
        this.mFromX = pFromX;
        this.mFromY = pFromY;
        this.mToX = pToX;
        this.mToY = pToY;
    }

    @Override
    protected void onSetValues(final IEntity pEntity, final float pPercentage) {
        pEntity.setPosition(span(this.mFromX, this.mToX, pPercentage), span(this.mFromY, this.mToY, pPercentage));
    }
}
