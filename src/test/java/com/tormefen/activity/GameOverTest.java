/*
 * Ends a game twice by spending the whole block budget. The first time, the options layer's
 * restart button starts a new GameScene. The second time, its exit button returns to the menu.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.level.levelInfo;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    @Test
    public void restartStartsANewGameAndExitReturnsToTheMenu() {
        GameDriver.settings().edit().putInt("firstgame", 2).commit();
        GameDriver.start();
        GameDriver.tap(240, 400);
        GameDriver.run(3000);
        final GameScene first = Registry.sGameScene;
        spendTheBlockBudget();
        assertSame(OptionsLayer.getInstance(), SceneManager.getInstance().currentLayer);
        // The options layer is centred on the 800-high camera, at y=400.
        assertEquals(400, OptionsLayer.getInstance().getY(), 0.01f);

        // On the options layer, (312, 240) is restart and (168, 240) is exit.
        GameDriver.tap(312, 240);
        GameDriver.run(500);
        assertNull(SceneManager.getInstance().currentLayer);
        // Restart builds a new scene object that replaces Registry.sGameScene, and the new game
        // starts only after its own 3-second wait.
        assertNotSame(first, Registry.sGameScene);
        assertSame(Registry.sGameScene, SceneManager.getInstance().getCurrentScene());
        GameDriver.run(3000);
        assertTrue(Registry.sGameWorld.isGameStart());

        spendTheBlockBudget();
        assertSame(OptionsLayer.getInstance(), SceneManager.getInstance().currentLayer);
        GameDriver.tap(168, 240);
        assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
    }

    /** Each tap on a block takes one from the budget, as GameScene.updateBlock does here. */
    private static void spendTheBlockBudget() {
        // Calls updateBlock Level_1.MaxBlocks times to use up a fresh budget; the half second
        // afterwards lets the end of the game show.
        for (int i = 0; i < levelInfo.Level_1.MaxBlocks; i++) {
            Registry.sGameScene.updateBlock();
        }
        GameDriver.run(500);
    }
}
