// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs sources, largest first, into a binary tree of free rectangles.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, A extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, A> {
    private final int mTextureAtlasBorderSpacing;
    private final int mTextureAtlasSourceSpacing;
    private final int mTextureAtlasSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
        this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
        this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
        this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
    }

    @Override
    public void build(final A pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
        final List<S> sources = new ArrayList<S>(pTextureAtlasSources);
        Collections.sort(sources, new Comparator<S>() {
            @Override
            public int compare(final S pLeft, final S pRight) {
                return Integer.compare(pRight.getTextureWidth() * pRight.getTextureHeight(), pLeft.getTextureWidth() * pLeft.getTextureHeight());
            }
        });
        // Each source takes its padding on both sides and the spacing after it; the free area
        // gets one spacing more, as the last source in a row or column needs none.
        final int border = this.mTextureAtlasBorderSpacing;
        final int spacing = this.mTextureAtlasSourceSpacing;
        final int padding = this.mTextureAtlasSourcePadding;
        final Node root = new Node(border, border, pTextureAtlas.getWidth() - 2 * border + spacing, pTextureAtlas.getHeight() - 2 * border + spacing);
        for (final S source : sources) {
            final Node node = root.insert(source.getTextureWidth() + 2 * padding + spacing, source.getTextureHeight() + 2 * padding + spacing);
            if (node == null) {
                throw new TextureAtlasBuilderException("Could not place a " + source.getTextureWidth() + "x" + source.getTextureHeight() + " source on the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
            }
            pTextureAtlas.addTextureAtlasSource(source, node.mX + padding, node.mY + padding);
        }
    }

    private static class Node {
        private final int mX;
        private final int mY;
        private final int mWidth;
        private final int mHeight;
        private Node mChildA;
        private Node mChildB;
        private boolean mTaken;

        Node(final int pX, final int pY, final int pWidth, final int pHeight) {
            this.mX = pX;
            this.mY = pY;
            this.mWidth = pWidth;
            this.mHeight = pHeight;
        }

        /** Takes a free rectangle of the given size from this node, splitting it, or gives null. */
        Node insert(final int pWidth, final int pHeight) {
            if (this.mChildA != null) {
                final Node node = this.mChildA.insert(pWidth, pHeight);
                return node != null ? node : this.mChildB.insert(pWidth, pHeight);
            }
            if (this.mTaken || pWidth > this.mWidth || pHeight > this.mHeight) {
                return null;
            }
            if (pWidth == this.mWidth && pHeight == this.mHeight) {
                this.mTaken = true;
                return this;
            }
            if (this.mWidth - pWidth > this.mHeight - pHeight) {
                this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
                this.mChildB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
            } else {
                this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
                this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
            }
            return this.mChildA.insert(pWidth, pHeight);
        }
    }
}
