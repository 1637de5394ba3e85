// Stand-in for AndEngine's LoopModifier: repeats a modifier a number of times, or for ever with -1.
package org.andengine.util.modifier;

public class LoopModifier<T> extends BaseModifier<T> {
    public static final int LOOP_CONTINUOUS = -1;

    private final IModifier<T> mModifier;
    private final int mLoopCount;
    private final ILoopModifierListener<T> mLoopModifierListener;
    private int mLoop;

    public LoopModifier(final IModifierListener<T> pModifierListener, final int pLoopCount, final ILoopModifierListener<T> pLoopModifierListener, final IModifier<T> pModifier) {
        super(pModifierListener);
        this.mModifier = pModifier;
        this.mLoopCount = pLoopCount;
        this.mLoopModifierListener = pLoopModifierListener;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final T pItem) {
        if (this.mFinished) {
            return 0;
        }
        float secondsLeft = pSecondsElapsed;
        if (!this.mStarted) {
            this.onModifierStarted(pItem);
            this.onLoopStarted();
        }
        while (secondsLeft > 0 && !this.mFinished) {
            secondsLeft -= this.mModifier.onUpdate(secondsLeft, pItem);
            if (this.mModifier.isFinished()) {
                if (this.mLoopModifierListener != null) {
                    this.mLoopModifierListener.onLoopFinished(this, this.mLoop, this.mLoopCount);
                }
                this.mLoop++;
                if (this.mLoopCount != LOOP_CONTINUOUS && this.mLoop >= this.mLoopCount) {
                    this.onModifierFinished(pItem);
                } else {
                    this.mModifier.reset();
                    this.onLoopStarted();
                }
            }
        }
        return pSecondsElapsed - secondsLeft;
    }

    private void onLoopStarted() {
        if (this.mLoopModifierListener != null) {
            this.mLoopModifierListener.onLoopStarted(this, this.mLoop, this.mLoopCount);
        }
    }

    @Override
    public void reset() {
        super.reset();
        this.mLoop = 0;
        this.mModifier.reset();
    }

    public interface ILoopModifierListener<T> {
        void onLoopStarted(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);

        void onLoopFinished(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
    }
}
