/*
 * Plays the time mode from the menu. The time button stores leveltype 2 and opens the game scene,
 * and after six seconds the clock reads 57. Tapping a dropped blue block clears its chain without
 * touching blockNo. The loop then taps the highest eligible block every 250 ms until a layer
 * appears. That layer must be OptionsLayer with the clock at 0, showing the score as both Score
 * and Best and storing it as bestscore.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeGameTest {
    @Test
    public void theClockRunsDownWhileTapsClearChainsThenTheGameEnds() throws Exception {
        GameDriver.settings().edit().putInt("firstgame", 2).commit();
        GameDriver.start();
        final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
        GameDriver.tap(menu.timebutton.getX(), menu.timebutton.getY());
        final GameScene game = Registry.sGameScene;
        assertSame(game, SceneManager.getInstance().getCurrentScene());
        assertEquals(2, GameDriver.settings().getInt("leveltype", 0));
        assertTrue(game.isTimeMode());

        for (float x : new float[] { 70, 120, 170 }) {
            // Three type 3 blocks, 50 apart on one row, so the first one can be taken from the
            // blue list.
            EnemyManager.getInstance().createEnemy(x, 300, 3, 0.7f);
        }
        final EnemySprite blue = EnemyManager.getInstance().getmEnemyBlues().get(0);
        GameDriver.run(2500 + 3500);
        assertEquals(57, field(game, "timeInt"));

        // The chain goes and scores at least 3 + 3 + 3*3; the time mode has no block budget to take from.
        GameDriver.tap(blue.getX(), blue.getY());
        GameDriver.run(500);
        assertTrue(game.getScore() >= 15);
        assertTrue(blue.getY() < 0);
        assertEquals(0, field(game, "blockNo"));

        // Keep the jar from filling as a player would, until the clock stops the game.
        for (int i = 0; i < 400 && SceneManager.getInstance().currentLayer == null; i++) {
            final EnemySprite top = highestBlock();
            if (top != null) {
                GameDriver.tap(top.getX(), top.getY());
            }
            GameDriver.run(250);
        }
        assertSame(OptionsLayer.getInstance(), SceneManager.getInstance().currentLayer);
        assertEquals(0, field(game, "timeInt"));
        GameDriver.run(1000);
        final int score = game.getScore();
        assertTrue(GameDriver.shows(OptionsLayer.getInstance(), "Score: " + score));
        assertTrue(GameDriver.shows(OptionsLayer.getInstance(), "Best: " + score));
        assertEquals(score, GameDriver.settings().getInt("bestscore", -1));
    }

    private static EnemySprite highestBlock() {
        EnemySprite top = null;
        for (int i = 0; i < GameScene.FirstLayer.getChildCount(); i++) {
            final IEntity child = GameScene.FirstLayer.getChildByIndex(i);
            // Picks the visible, untouched block of type below 7 with the greatest y under 590;
            // blocks of type 7 and up are never tapped.
            if (child instanceof EnemySprite && child.isVisible() && !((EnemySprite) child).isTouched()
                    && ((EnemySprite) child).getmType() < 7 && child.getY() < 590 && (top == null || child.getY() > top.getY())) {
                top = (EnemySprite) child;
            }
        }
        return top;
    }

    /**
     * Reads a private int field of the game scene by name through GameDriver.field and unboxes it.
     */
    private static int field(final GameScene pGame, final String pName) throws ReflectiveOperationException {
        return (Integer) GameDriver.field(GameScene.class, pGame, pName);
    }
}
