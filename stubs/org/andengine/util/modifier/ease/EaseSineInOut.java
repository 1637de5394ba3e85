// Stand-in for AndEngine's EaseSineInOut: half a cosine wave, slow at both ends.
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
    private static final EaseSineInOut INSTANCE = new EaseSineInOut();

    public static EaseSineInOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float t = pSecondsElapsed / pDuration;
        return (float) (0.5 - 0.5 * Math.cos(t * Math.PI));
    }
}
