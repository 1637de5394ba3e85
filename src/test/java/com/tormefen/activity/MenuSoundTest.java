/*
 * Drives the main menu's sound toggle by taps. The first tap mutes: tile 1, music stopped, and
 * both soundswitch and musicswitch stored false. The second tap unmutes: tile 0, music playing,
 * and musicswitch stored true.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSoundTest {
    @Test
    public void tapsMuteAndUnmuteAndTheSwitchIsStored() throws Exception {
        GameDriver.start();
        final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
        // With no switch stored, the toggle starts on tile 0, the unmuted state.
        assertEquals(0, menu.soundMenu.getCurrentTileIndex());

        GameDriver.tap(menu.soundMenu.getX(), menu.soundMenu.getY());
        assertEquals(1, menu.soundMenu.getCurrentTileIndex());
        assertFalse(GameDriver.music().isPlaying());
        // The default passed is true, so reading false proves the tap wrote the key rather than
        // the key being absent.
        assertFalse(GameDriver.settings().getBoolean("soundswitch", true));
        assertFalse(GameDriver.settings().getBoolean("musicswitch", true));

        GameDriver.tap(menu.soundMenu.getX(), menu.soundMenu.getY());
        assertEquals(0, menu.soundMenu.getCurrentTileIndex());
        assertTrue(GameDriver.music().isPlaying());
        assertTrue(GameDriver.settings().getBoolean("musicswitch", false));
    }
}
