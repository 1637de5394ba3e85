// Stand-in for AndEngine's FontFactory: makes fonts from typeface assets.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {
    private static String sAssetBasePath = "";

    private FontFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        // Any path is accepted here, while AndEngine's FontFactory throws IllegalStateException
        // unless the path ends with '/' or has length zero.
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
        return new Font(pTexture, Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath), pSize);
    }

    /** The stroke is not drawn, as nothing is. */
    public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        return createFromAsset(pFontManager, pTexture, pAssetManager, pAssetPath, pSize, pAntiAlias, pColor);
    }
}
