// Stand-in for AndEngine's DurationEntityModifier: runs for a fixed time and sets the entity's values by the eased progress.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private final float mDuration;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;

    public DurationEntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
        super(pEntityModifierListener);
        this.mDuration = pDuration;
        this.mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        if (this.mFinished) {
            return 0;
        }
        if (!this.mStarted) {
            this.onManagedInitialize(pEntity);
            this.onModifierStarted(pEntity);
        }
        final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
        this.mSecondsElapsed += secondsUsed;
        this.onSetValues(pEntity, this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
        if (this.mSecondsElapsed >= this.mDuration) {
            this.onModifierFinished(pEntity);
        }
        return secondsUsed;
    }

    @Override
    public void reset() {
        super.reset();
        this.mSecondsElapsed = 0;
    }

    protected void onManagedInitialize(final IEntity pEntity) {
    }

    protected abstract void onSetValues(IEntity pEntity, float pPercentage);

    protected static float span(final float pFrom, final float pTo, final float pPercentage) {
        return pFrom + (pTo - pFrom) * pPercentage;
    }
}
