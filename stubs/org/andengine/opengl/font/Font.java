// Stand-in for AndEngine's Font: a typeface at a size on its texture; nothing is drawn.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
    private final ITexture mTexture;
    private final Typeface mTypeface;
    private final float mSize;

    public Font(final ITexture pTexture, final Typeface pTypeface, final float pSize) {
        this.mTexture = pTexture;
        this.mTypeface = pTypeface;
        this.mSize = pSize;
    }

    public void load() {
        this.mTexture.load();
    }
}
