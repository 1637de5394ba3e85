// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together and ends with the longest.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class ParallelEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private final IEntityModifier[] mEntityModifiers;

    public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
        this(null, pEntityModifiers);
    }

    /**
     * An empty list finishes on the first update here, whereas AndEngine's parallel modifier
     * throws IllegalArgumentException for it in the constructor.
     */
    public ParallelEntityModifier(final IEntityModifierListener pEntityModifierListener, final IEntityModifier... pEntityModifiers) {
        super(pEntityModifierListener);
        this.mEntityModifiers = pEntityModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        if (this.mFinished) {
            return 0;
        }
        this.onModifierStarted(pEntity);
        float secondsUsed = 0;
        boolean allFinished = true;
        for (final IEntityModifier modifier : this.mEntityModifiers) {
            secondsUsed = Math.max(secondsUsed, modifier.onUpdate(pSecondsElapsed, pEntity));
            allFinished &= modifier.isFinished();
        }
        if (allFinished) {
            this.onModifierFinished(pEntity);
        }
        return secondsUsed;
    }

    @Override
    public void reset() {
        super.reset();
        for (final IEntityModifier modifier : this.mEntityModifiers) {
            modifier.reset();
        }
    }
}
