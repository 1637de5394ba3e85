// Stand-in for AndEngine's AssetBitmapTextureAtlasSource: an image asset's size, read from its file, and its place on an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final int mTextureWidth;
    private final int mTextureHeight;
    private int mTextureX;
    private int mTextureY;

    private AssetBitmapTextureAtlasSource(final int pTextureWidth, final int pTextureHeight) {
        this.mTextureWidth = pTextureWidth;
        this.mTextureHeight = pTextureHeight;
    }

    /** Reads the image's width and height from the asset; a missing asset is an error. */
    public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Cannot read the image asset " + pAssetPath, e);
        }
        return new AssetBitmapTextureAtlasSource(options.outWidth, options.outHeight);
    }

    @Override
    public int getTextureWidth() {
        return this.mTextureWidth;
    }

    @Override
    public int getTextureHeight() {
        return this.mTextureHeight;
    }

    @Override
    public void setTexturePosition(final int pTextureX, final int pTextureY) {
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
    }
}
