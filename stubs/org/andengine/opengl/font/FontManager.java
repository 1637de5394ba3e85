// Stand-in for AndEngine's FontManager: the font manager, a plain holder as nothing is drawn.
package org.andengine.opengl.font;

public class FontManager {
}
