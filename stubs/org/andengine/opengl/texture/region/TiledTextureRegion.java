// Stand-in for AndEngine's TiledTextureRegion: an image cut into columns and rows of equal tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileCount;

    public TiledTextureRegion(final String pAssetPath, final float pTileWidth, final float pTileHeight, final int pTileCount) {
        super(pAssetPath, pTileWidth, pTileHeight);
        this.mTileCount = pTileCount;
    }

    @Override
    public int getTileCount() {
        return this.mTileCount;
    }
}
