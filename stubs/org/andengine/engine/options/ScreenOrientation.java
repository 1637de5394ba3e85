// Stand-in for AndEngine's ScreenOrientation: the orientation the activity asks for.
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
    /**
     * AndEngine also has landscape and fixed-portrait constants.
     */
    PORTRAIT_SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

    private final int mActivityInfoScreenOrientation;

    ScreenOrientation(final int pActivityInfoScreenOrientation) {
        mActivityInfoScreenOrientation = pActivityInfoScreenOrientation;
    }

    public int getActivityInfoScreenOrientation() {
        return mActivityInfoScreenOrientation;
    }
}
