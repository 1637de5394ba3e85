/*
 * Checks that a music switch stored as off before launch shows on the main menu from the start:
 * the sound toggle is on tile 1 and the music is not playing.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSoundStoredTest {
    @Test
    public void aStoredMutedSwitchShowsTheMutedIconAtTheStart() throws Exception {
        // commit() writes at once, so the stored value is in place before start() is called.
        GameDriver.settings().edit().putBoolean("musicswitch", false).commit();
        GameDriver.start();
        assertEquals(1, ((MainMenuScene) SceneManager.getInstance().getCurrentScene()).soundMenu.getCurrentTileIndex());
        assertFalse(GameDriver.music().isPlaying());
    }
}
