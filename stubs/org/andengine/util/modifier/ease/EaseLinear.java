// Stand-in for AndEngine's EaseLinear: progress in proportion to time.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
    private static final EaseLinear INSTANCE = new EaseLinear();

    public static EaseLinear getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float t = pSecondsElapsed / pDuration;
        return t;
    }
}
