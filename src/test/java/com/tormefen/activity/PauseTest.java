/*
 * Plays a classic game and pauses it with Back. It checks that the pause layer is up, that an ad
 * was offered, and that score, block position and block count hold for two seconds. A tap at (312,
 * 400) then resumes play and hides the banner. A second Back followed by a tap at (168, 400)
 * returns to the main menu.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.Layer.StopLayer;
import com.welnetia.base.GameData;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void backPausesTheGameWithAnAdResumeGoesOnAndExitLeaves() {
        GameDriver.settings().edit().putInt("firstgame", 2).commit();
        GameDriver.start();
        GameDriver.tap(240, 400);
        GameDriver.run(3000);
        final EnemyManager enemies = EnemyManager.getInstance();
        // Adds a type 0 block at (240, 700) and takes it as the last entry of the greens list, so
        // the tap below lands on a known block.
        enemies.createEnemy(240, 700, 0, 0.7f);
        final List<EnemySprite> greens = enemies.getmEnemyGreens();
        final EnemySprite block = greens.get(greens.size() - 1);
        GameDriver.run(200);
        GameDriver.tap(block.getX(), block.getY());

        GameDriver.back();
        GameDriver.run(500);
        assertSame(StopLayer.getInstance(), SceneManager.getInstance().currentLayer);
        assertEquals(400, StopLayer.getInstance().getY(), 0.01f);
        // Either the full-screen ad has been marked as shown or the banner is visible; either one
        // counts as the pause offering an ad.
        assertTrue(GameData.getInstance().isfulladshowed || GameActivity.adView.getVisibility() == View.VISIBLE);
        final int score = Registry.sGameScene.getScore();
        final float y = block.getY();
        // Blocks are counted over all three colour lists, so a spawn or a removal in any of them
        // would fail the check after two seconds.
        final int blocks = greens.size() + enemies.getmEnemyReds().size() + enemies.getmEnemyYellows().size();
        GameDriver.run(2000);
        assertEquals(score, Registry.sGameScene.getScore());
        assertEquals(y, block.getY(), 0f);
        assertEquals(blocks, greens.size() + enemies.getmEnemyReds().size() + enemies.getmEnemyYellows().size());

        GameDriver.tap(312, 400);
        GameDriver.run(500);
        assertNull(SceneManager.getInstance().currentLayer);
        assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
        assertTrue(Registry.sGameScene.getScore() > score);

        GameDriver.back();
        GameDriver.run(500);
        GameDriver.tap(168, 400);
        assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
    }
}
