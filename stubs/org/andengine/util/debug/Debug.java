// Stand-in for AndEngine's Debug: writes the game's errors to the Android log.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
    private static final String TAG = "AndEngine";

    private Debug() {
    }

    public static void e(final Throwable pThrowable) {
        Log.e(TAG, "Exception", pThrowable);
    }
}
