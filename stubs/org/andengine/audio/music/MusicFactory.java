// Stand-in for AndEngine's MusicFactory: checks that the music asset opens and gives a Music for it.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class MusicFactory {
    private static String sAssetBasePath = "";

    private MusicFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
        in.close();
        return new Music();
    }
}
