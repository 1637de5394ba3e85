// Stand-in for AndEngine's EaseSineOut: a quarter sine wave, fast at first and slowing to the end.
package org.andengine.util.modifier.ease;

public class EaseSineOut implements IEaseFunction {
    private static final EaseSineOut INSTANCE = new EaseSineOut();

    public static EaseSineOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float t = pSecondsElapsed / pDuration;
        return (float) Math.sin(t * Math.PI / 2);
    }
}
