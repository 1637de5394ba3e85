// Stand-in for AndEngine's ScaleModifier: scales an entity from one size factor to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends DurationEntityModifier {
    private final float mFromScaleX;
    private final float mToScaleX;
    private final float mFromScaleY;
    private final float mToScaleY;

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, null, null);
    }

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEaseFunction pEaseFunction) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, null, pEaseFunction);
    }

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEntityModifierListener pEntityModifierListener) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, pEntityModifierListener, null);
    }

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, pEntityModifierListener, pEaseFunction);
    }

    public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
        super(pDuration, pEntityModifierListener, pEaseFunction);
        this.mFromScaleX = pFromScaleX;
        this.mToScaleX = pToScaleX;
        this.mFromScaleY = pFromScaleY;
        this.mToScaleY = pToScaleY;
    }

    @Override
    protected void onSetValues(final IEntity pEntity, final float pPercentage) {
        pEntity.setScale(span(this.mFromScaleX, this.mToScaleX, pPercentage), span(this.mFromScaleY, this.mToScaleY, pPercentage));
    }
}
