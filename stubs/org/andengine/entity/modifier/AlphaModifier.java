// Stand-in for AndEngine's AlphaModifier: fades an entity's alpha from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends DurationEntityModifier {
    private final float mFromAlpha;
    private final float mToAlpha;

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        this(pDuration, pFromAlpha, pToAlpha, null);
    }

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEaseFunction pEaseFunction) {
        super(pDuration, null, pEaseFunction);
        this.mFromAlpha = pFromAlpha;
        this.mToAlpha = pToAlpha;
    }

    @Override
    protected void onSetValues(final IEntity pEntity, final float pPercentage) {
        pEntity.setAlpha(span(this.mFromAlpha, this.mToAlpha, pPercentage));
    }
}
