// Stand-in for AndEngine's TMX extension: an object group of a map file, its properties and objects.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
    private final ArrayList<TMXProperty> mTMXObjectGroupProperties = new ArrayList<TMXProperty>();
    private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

    public ArrayList<TMXProperty> getTMXObjectGroupProperties() {
        return this.mTMXObjectGroupProperties;
    }

    public ArrayList<TMXObject> getTMXObjects() {
        return this.mTMXObjects;
    }
}
