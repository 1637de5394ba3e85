// Stand-in for AndEngine's Text: a string in a font, limited to the capacity it was made with (nothing is drawn).
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Shape {
    private final Font mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;
    private HorizontalAlign mHorizontalAlign = HorizontalAlign.LEFT;
    private AutoWrap mAutoWrap = AutoWrap.NONE;
    private float mAutoWrapWidth;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
        // Width and height stay 0 here, so Shape's contains test matches only the local point (0,
        // 0), whereas AndEngine's Text sizes itself to its laid-out lines.
        super(pX, pY, 0, 0);
        mFont = pFont;
        mCharactersMaximum = pCharactersMaximum;
        setText(pText);
    }

    public CharSequence getText() {
        return mText;
    }

    /** Line breaks aside, the text may hold no more characters than the capacity. */
    public void setText(final CharSequence pText) {
        int characters = 0;
        for (int i = 0; i < pText.length(); i++) {
            if (pText.charAt(i) != '\n') {
                characters++;
            }
        }
        if (characters > mCharactersMaximum) {
            throw new IllegalArgumentException("Text '" + pText + "' needs " + characters + " characters, more than its capacity of " + mCharactersMaximum);
        }
        mText = pText;
    }

    public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
        mHorizontalAlign = pHorizontalAlign;
    }

    public void setAutoWrap(final AutoWrap pAutoWrap) {
        mAutoWrap = pAutoWrap;
    }

    public void setAutoWrapWidth(final float pAutoWrapWidth) {
        mAutoWrapWidth = pAutoWrapWidth;
    }
}
