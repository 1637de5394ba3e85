// Stand-in for AndEngine's SoundFactory: checks that the sound asset opens and gives a Sound for it.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class SoundFactory {
    private static String sAssetBasePath = "";

    private SoundFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
        final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
        in.close();
        return new Sound();
    }
}
