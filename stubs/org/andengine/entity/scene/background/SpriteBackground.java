// Stand-in for AndEngine's SpriteBackground: a sprite shown behind a scene (kept; nothing is drawn).
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {
    private final Sprite mSprite;

    public SpriteBackground(final Sprite pSprite) {
        mSprite = pSprite;
    }
}
