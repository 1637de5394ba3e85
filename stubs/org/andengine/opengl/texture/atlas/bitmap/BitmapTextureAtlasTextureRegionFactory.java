// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: puts image assets on atlases and gives regions of their size.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        // Any path is accepted here, while AndEngine's factory throws IllegalStateException unless
        // the path ends with '/' or has length zero.
        sAssetBasePath = pAssetBasePath;
    }

    /** Places the image at the given place on a plain atlas. */
    public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
        final String assetPath = sAssetBasePath + pAssetPath;
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(), assetPath);
        pBitmapTextureAtlas.addTextureAtlasSource(source, pTextureX, pTextureY);
        return new TextureRegion(assetPath, source.getTextureWidth(), source.getTextureHeight());
    }

    /** Adds the image to a buildable atlas, which places it when it is built. */
    public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
        return createTiledFromAsset(pBuildableBitmapTextureAtlas, pContext, pAssetPath, 1, 1);
    }

    public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
        final String assetPath = sAssetBasePath + pAssetPath;
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(), assetPath);
        pBuildableBitmapTextureAtlas.addTextureAtlasSource(source);
        return new TiledTextureRegion(assetPath, (float) source.getTextureWidth() / pTileColumns, (float) source.getTextureHeight() / pTileRows, pTileColumns * pTileRows);
    }
}
