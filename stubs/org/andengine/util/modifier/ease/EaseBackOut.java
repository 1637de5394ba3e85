// Stand-in for AndEngine's EaseBackOut: overshoots the end a little and comes back.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
    private static final EaseBackOut INSTANCE = new EaseBackOut();

    public static EaseBackOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float t = pSecondsElapsed / pDuration;
        final float s = 1.70158f;
        final float u = t - 1;
        return u * u * ((s + 1) * u + s) + 1;
    }
}
