// Stand-in for AndEngine's EaseCircularOut: a quarter circle, fast at first.
package org.andengine.util.modifier.ease;

public class EaseCircularOut implements IEaseFunction {
    private static final EaseCircularOut INSTANCE = new EaseCircularOut();

    public static EaseCircularOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float t = pSecondsElapsed / pDuration;
        final float u = t - 1;
        return (float) Math.sqrt(1 - u * u);
    }
}
