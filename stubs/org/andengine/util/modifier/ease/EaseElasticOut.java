// Stand-in for AndEngine's EaseElasticOut: overshoots and springs back to the end in decaying waves.
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
    private static final EaseElasticOut INSTANCE = new EaseElasticOut();

    public static EaseElasticOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float t = pSecondsElapsed / pDuration;
        if (t >= 1) {
            return 1;
        }
        final float period = 0.3f;
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - period / 4) * 2 * Math.PI / period) + 1);
    }
}
