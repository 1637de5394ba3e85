/*
 * Without the firstgame setting, the first tap on play opens the help layer, and the game waits
 * behind it. The top-right tap turns between its two pages, and the top-left tap closes the layer
 * so the game can start. The game's help button then reopens it on page 0.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnetia.Layer.HelpLayer;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void theFirstGameShowsHelpWhosePagesTurnAndWhoseCloseStartsTheGame() {
        GameDriver.start();
        GameDriver.tap(240, 400);
        GameDriver.run(500);
        final HelpLayer help = HelpLayer.getInstance();
        assertSame(help, SceneManager.getInstance().currentLayer);
        // The help layer is centred on the 800-high camera, at y=400.
        assertEquals(400, help.getY(), 0.01f);
        final AnimatedSprite pages = (AnimatedSprite) help.getChildByIndex(0).getChildByIndex(0);
        assertEquals(0, pages.getCurrentTileIndex());

        // Each tap at (435, 760) flips between the two pages, from 0 to 1 and back.
        GameDriver.tap(435, 760);
        assertEquals(1, pages.getCurrentTileIndex());
        GameDriver.tap(435, 760);
        assertEquals(0, pages.getCurrentTileIndex());
        // Left on page 1: the next opening starts again from page 0.
        GameDriver.tap(435, 760);

        // While help is open, the game stays unstarted even after 4 seconds.
        GameDriver.run(4000);
        assertFalse(Registry.sGameWorld.isGameStart());
        GameDriver.tap(45, 760);
        GameDriver.run(500);
        assertNull(SceneManager.getInstance().currentLayer);
        // Within 3.5 seconds of the help layer closing, the game has started.
        GameDriver.run(3500);
        assertTrue(Registry.sGameWorld.isGameStart());

        GameDriver.tap(Registry.sGameScene.helpButton.getX(), Registry.sGameScene.helpButton.getY());
        GameDriver.run(500);
        assertSame(help, SceneManager.getInstance().currentLayer);
        assertEquals(400, help.getY(), 0.01f);
        assertEquals(0, pages.getCurrentTileIndex());
    }
}
