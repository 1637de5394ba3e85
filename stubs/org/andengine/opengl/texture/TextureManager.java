// Stand-in for AndEngine's TextureManager: the texture manager, a plain holder as nothing is drawn.
package org.andengine.opengl.texture;

public class TextureManager {
}
