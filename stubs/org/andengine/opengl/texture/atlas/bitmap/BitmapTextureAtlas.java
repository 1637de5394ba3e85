// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a fixed size that keeps the sources placed on it; nothing is uploaded.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
    private final int mWidth;
    private final int mHeight;
    private final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pTextureAtlasSource, final int pTextureX, final int pTextureY) {
        pTextureAtlasSource.setTexturePosition(pTextureX, pTextureY);
        this.mTextureAtlasSources.add(pTextureAtlasSource);
    }

    public void clearTextureAtlasSources() {
        this.mTextureAtlasSources.clear();
    }

    @Override
    public void load() {
        // No GL: there is no hardware to upload the sources to.
    }

    @Override
    public void unload() {
        // No GL: nothing was uploaded.
    }
}
