// Stand-in for AndEngine's TMX extension: an object of a map file, its place, size and properties.
package org.andengine.extension.tmx;

import java.util.ArrayList;

/**
 * Unlike AndEngine's TMXObject, this one keeps no name or type, only the place, size and
 * properties.
 */
public class TMXObject {
    private final int mX;
    private final int mY;
    private final int mWidth;
    private final int mHeight;
    private final ArrayList<TMXProperty> mTMXObjectProperties = new ArrayList<TMXProperty>();

    public TMXObject(final int pX, final int pY, final int pWidth, final int pHeight) {
        this.mX = pX;
        this.mY = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public int getX() {
        return this.mX;
    }

    public int getY() {
        return this.mY;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public ArrayList<TMXProperty> getTMXObjectProperties() {
        return this.mTMXObjectProperties;
    }
}
