// Stand-in for AndEngine's BuildableBitmapTextureAtlas: collects sources and has a builder place them on the atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    private final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSourcesToPlace = new ArrayList<IBitmapTextureAtlasSource>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pTextureAtlasSource) {
        this.mTextureAtlasSourcesToPlace.add(pTextureAtlasSource);
    }

    public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
        this.clearTextureAtlasSources();
        pTextureAtlasBuilder.build(this, this.mTextureAtlasSourcesToPlace);
        // The queue is kept after building here, so a second build places every queued source
        // again; AndEngine's atlas empties the queue once it has built.
        return this;
    }
}
