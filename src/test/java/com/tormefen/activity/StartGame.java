/*
 * Asserts nothing. It builds GameActivity through Robolectric, advances the main looper three
 * seconds, and prints the engine's scene tree and the camera's HUD tree to standard output, one
 * indented line per visible entity.
 */
package com.tormefen.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welnetia.manager.ResourcesManager;

import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as its host would and prints what is on the screen once the splash has given
 * way to the menu: mvn -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // idleFor runs every task posted to the main looper within the next three seconds, which
        // is where the engine's ticks are queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        final Camera camera = ResourcesManager.getInstance().engine.getCamera();
        System.out.println("Scene:");
        print(ResourcesManager.getInstance().engine.getScene(), "  ");
        System.out.println("HUD:");
        print(camera.getHUD(), "  ");
    }

    private static void print(final IEntity pEntity, final String pIndent) {
        // An invisible entity is skipped together with all its children and any child scene.
        if (pEntity == null || !pEntity.isVisible()) {
            return;
        }
        final StringBuilder line = new StringBuilder(pIndent).append(pEntity.getClass().getName())
                .append(" at (").append(pEntity.getX()).append(", ").append(pEntity.getY()).append(')');
        if (pEntity instanceof Sprite) {
            // Sprites add their texture's asset path and Text adds its string, so the output shows
            // which image or label sits at each position.
            line.append(' ').append(((Sprite) pEntity).getTextureRegion().getAssetPath());
        }
        if (pEntity instanceof Text) {
            line.append(" \"").append(((Text) pEntity).getText()).append('"');
        }
        System.out.println(line);
        for (int i = 0; i < pEntity.getChildCount(); i++) {
            print(pEntity.getChildByIndex(i), pIndent + "  ");
        }
        // A child scene is held apart from the children, so it is printed separately, two indent
        // levels deeper.
        if (pEntity instanceof Scene && ((Scene) pEntity).hasChildScene()) {
            System.out.println(pIndent + "  child scene:");
            print(((Scene) pEntity).getChildScene(), pIndent + "    ");
        }
    }
}
