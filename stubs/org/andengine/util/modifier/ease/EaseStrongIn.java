// Stand-in for AndEngine's EaseStrongIn: the fifth power of time, slow at first.
package org.andengine.util.modifier.ease;

public class EaseStrongIn implements IEaseFunction {
    private static final EaseStrongIn INSTANCE = new EaseStrongIn();

    public static EaseStrongIn getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float t = pSecondsElapsed / pDuration;
        return t * t * t * t * t;
    }
}
