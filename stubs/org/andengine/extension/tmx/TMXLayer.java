// Stand-in for AndEngine's TMX extension: a tile layer as an entity of the layer's size; no tiles are drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
    public TMXLayer(final float pWidth, final float pHeight) {
        super(0, 0, pWidth, pHeight);
    }
}
