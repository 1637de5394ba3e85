// Stand-in for AndEngine's TMX extension: reads the layers and object groups of a Tiled .tmx file from the assets.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TMXLoader {
    private final AssetManager mAssetManager;

    // No tiles are drawn, so the texture and buffer managers are not needed.
    public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this.mAssetManager = pAssetManager;
    }

    public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
        try (InputStream in = this.mAssetManager.open(pAssetPath)) {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            final TMXTiledMap tmxTiledMap = new TMXTiledMap();
            int tileWidth = 0;
            int tileHeight = 0;
            TMXObjectGroup tmxObjectGroup = null;
            TMXObject tmxObject = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start and end tags have a name.
                final String tag = parser.getName();
                if (event == XmlPullParser.END_TAG) {
                    if ("object".equals(tag)) {
                        tmxObject = null;
                    } else if ("objectgroup".equals(tag)) {
                        tmxObjectGroup = null;
                    }
                } else if ("map".equals(tag)) {
                    tileWidth = getIntAttribute(parser, "tilewidth");
                    tileHeight = getIntAttribute(parser, "tileheight");
                } else if ("layer".equals(tag)) {
                    tmxTiledMap.getTMXLayers().add(new TMXLayer(getIntAttribute(parser, "width") * tileWidth, getIntAttribute(parser, "height") * tileHeight));
                } else if ("objectgroup".equals(tag)) {
                    tmxObjectGroup = new TMXObjectGroup();
                    tmxTiledMap.getTMXObjectGroups().add(tmxObjectGroup);
                } else if ("object".equals(tag) && tmxObjectGroup != null) {
                    tmxObject = new TMXObject(getIntAttribute(parser, "x"), getIntAttribute(parser, "y"), getIntAttribute(parser, "width"), getIntAttribute(parser, "height"));
                    tmxObjectGroup.getTMXObjects().add(tmxObject);
                } else if ("property".equals(tag)) {
                    // A property belongs to the object or object group it stands in; others (map, layer, tileset) are not read.
                    final TMXProperty tmxProperty = new TMXProperty(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                    if (tmxObject != null) {
                        tmxObject.getTMXObjectProperties().add(tmxProperty);
                    } else if (tmxObjectGroup != null) {
                        tmxObjectGroup.getTMXObjectGroupProperties().add(tmxProperty);
                    }
                }
            }
            return tmxTiledMap;
        } catch (final IOException | XmlPullParserException | NumberFormatException e) {
            throw new TMXLoadException(e);
        }
    }

    // Tiled may write a number with decimals; a missing attribute counts as 0.
    private static int getIntAttribute(final XmlPullParser pParser, final String pName) {
        final String value = pParser.getAttributeValue(null, pName);
        return value == null ? 0 : (int) Float.parseFloat(value);
    }
}
