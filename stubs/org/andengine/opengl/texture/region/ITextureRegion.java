// Stand-in for AndEngine's ITextureRegion: a piece of a texture with its size and the asset it came from.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();

    String getAssetPath();
}
