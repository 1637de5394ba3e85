// Stand-in for AndEngine's AccelerationData: the accelerometer's values along x, y and z.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
    private final float[] mValues;

    public AccelerationData(final float[] pValues) {
        this.mValues = pValues.clone();
    }

    public float getX() {
        return this.mValues[0];
    }

    public float getY() {
        return this.mValues[1];
    }
}
