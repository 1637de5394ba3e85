// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, carrying leftover time on.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private final IEntityModifier[] mEntityModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        this(null, pEntityModifiers);
    }

    /**
     * An empty list is accepted here and fails with ArrayIndexOutOfBoundsException on the first
     * positive update, whereas AndEngine throws IllegalArgumentException in the constructor.
     */
    public SequenceEntityModifier(final IEntityModifierListener pEntityModifierListener, final IEntityModifier... pEntityModifiers) {
        super(pEntityModifierListener);
        this.mEntityModifiers = pEntityModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
        if (this.mFinished) {
            return 0;
        }
        this.onModifierStarted(pEntity);
        float secondsLeft = pSecondsElapsed;
        while (secondsLeft > 0 && !this.mFinished) {
            final IEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
            secondsLeft -= current.onUpdate(secondsLeft, pEntity);
            if (current.isFinished() && ++this.mCurrentIndex == this.mEntityModifiers.length) {
                this.onModifierFinished(pEntity);
            }
        }
        return pSecondsElapsed - secondsLeft;
    }

    @Override
    public void reset() {
        super.reset();
        this.mCurrentIndex = 0;
        for (final IEntityModifier modifier : this.mEntityModifiers) {
            modifier.reset();
        }
    }
}
