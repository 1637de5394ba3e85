// Stand-in for AndEngine's BaseModifier: keeps a modifier's listeners and finished flag.
package org.andengine.util.modifier;

import java.util.ArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {
    private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();
    protected boolean mStarted;
    protected boolean mFinished;

    public BaseModifier(final IModifierListener<T> pModifierListener) {
        if (pModifierListener != null) {
            this.mModifierListeners.add(pModifierListener);
        }
    }

    @Override
    public boolean isFinished() {
        return this.mFinished;
    }

    @Override
    public void reset() {
        this.mStarted = false;
        this.mFinished = false;
    }

    /**
     * Unlike the constructor, this adds null unchecked, and a null entry then fails when listeners
     * are told. AndEngine ignores a null listener here.
     */
    @Override
    public void addModifierListener(final IModifierListener<T> pModifierListener) {
        this.mModifierListeners.add(pModifierListener);
    }

    /** Marks the modifier started and tells the listeners, the first time only. */
    protected void onModifierStarted(final T pItem) {
        if (!this.mStarted) {
            this.mStarted = true;
            for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
                listener.onModifierStarted(this, pItem);
            }
        }
    }

    protected void onModifierFinished(final T pItem) {
        this.mFinished = true;
        for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
            listener.onModifierFinished(this, pItem);
        }
    }
}
