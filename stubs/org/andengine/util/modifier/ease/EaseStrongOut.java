// Stand-in for AndEngine's EaseStrongOut: the fifth power eased out, fast at first.
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
    private static final EaseStrongOut INSTANCE = new EaseStrongOut();

    public static EaseStrongOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float t = pSecondsElapsed / pDuration;
        final float u = 1 - t;
        return 1 - u * u * u * u * u;
    }
}
