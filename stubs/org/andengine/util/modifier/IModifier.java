// Stand-in for AndEngine's IModifier: a timed change applied to an item on each update.
package org.andengine.util.modifier;

public interface IModifier<T> {
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();

    void addModifierListener(IModifierListener<T> pModifierListener);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
