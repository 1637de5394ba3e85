/*
 * Plays a classic game from the menu's play button. It drops blue and white blocks by hand and
 * checks that nothing spawns until Ready and Go are over. It then taps a chain of three for 15
 * points and a pyramid of seven that passes level 1's target. Finally it waits until the spawner
 * piles blocks high enough to end the game, and the options layer reports that score as the stored
 * best.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.Layer.LevelUpLayer;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassicGameTest {
    @Test
    public void chainsScoreLevelUpAndAPileEndsTheGame() throws Exception {
        GameDriver.settings().edit().putInt("firstgame", 2).commit();
        GameDriver.start();
        final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
        GameDriver.tap(menu.playbutton.getX(), menu.playbutton.getY());
        final GameScene game = Registry.sGameScene;
        assertSame(game, SceneManager.getInstance().getCurrentScene());
        // Pressing play stores leveltype 1, and the scene is not in time mode.
        assertEquals(1, GameDriver.settings().getInt("leveltype", 0));
        assertFalse(game.isTimeMode());

        // Colours that the spawner doesn't drop below level 3: three blue in a row, seven white in a pyramid.
        final List<EnemySprite> blue = drop(3, new float[] { 70, 120, 170 }, 300);
        // The pyramid has four white blocks at y=300 on x = 260, 310, 360, 410, plus three at
        // y=360 over the midpoints of those gaps: 285, 335, 385.
        final List<EnemySprite> white = drop(4, new float[] { 260, 310, 360, 410 }, 300);
        white.addAll(drop(4, new float[] { 285, 335, 385 }, 360));
        // After 1 second, Ready and Go still show, so the game has not started and none of the
        // spawner's colours exist yet.
        GameDriver.run(1000);
        assertFalse("Ready and Go are still showing", Registry.sGameWorld.isGameStart());
        assertEquals(0, spawned());
        // By 3.5 seconds in all, the game has started.
        GameDriver.run(2500);
        assertTrue(Registry.sGameWorld.isGameStart());
        assertTrue("the spawner drops blocks after Go", spawned() > 0);
        // The dropped blocks settle with their centres between the floor top at 162 and 200; half
        // a second later they must not have moved more than 0.5.
        final float restY = blue.get(0).getY();
        assertTrue("rests on the floor (top at y=162): " + restY, restY > 162 && restY < 200);
        GameDriver.run(500);
        assertEquals(restY, blue.get(0).getY(), 0.5f);

        // A chain of three: 1 per block as it lights up, 3 for its length and 3*3.
        GameDriver.tap(blue.get(0).getX(), blue.get(0).getY());
        GameDriver.run(500);
        // After the chain, the block budget text reads 35, and each removed block ends below the
        // screen, at y less than 0.
        assertEquals(15, game.getScore());
        assertEquals("35", budget(game));
        for (EnemySprite block : blue) {
            assertTrue(block.getY() < 0);
        }

        // Seven more pass level 1's target (100); the once-a-second check raises the level.
        GameDriver.tap(white.get(0).getX(), white.get(0).getY());
        // Waiting 1.5 seconds lets the once-a-second level check run at least once.
        GameDriver.run(1500);
        assertTrue(game.getScore() >= 100);
        assertSame(LevelUpLayer.getInstance(), SceneManager.getInstance().currentLayer);
        assertEquals(2, game.getLevel());
        // While the level-up layer shows at level 2, the budget text reads 42; 3 seconds later the
        // layer is gone.
        assertEquals("42", budget(game));
        GameDriver.run(3000);
        assertEquals(null, SceneManager.getInstance().currentLayer);

        // Left alone, the spawner piles blocks until eight stand above the line.
        for (int i = 0; i < 90 && SceneManager.getInstance().currentLayer == null; i++) {
            GameDriver.run(1000);
        }
        assertSame(OptionsLayer.getInstance(), SceneManager.getInstance().currentLayer);
        int above = 0;
        // Counts visible blocks on FirstLayer whose centre is above y=590. Recycled blocks stay
        // attached but hidden, so the visibility check leaves them out.
        for (int i = 0; i < GameScene.FirstLayer.getChildCount(); i++) {
            final IEntity block = GameScene.FirstLayer.getChildByIndex(i);
            above += block instanceof EnemySprite && block.isVisible() && block.getY() > 590 ? 1 : 0;
        }
        assertTrue(above >= 8);
        // The budget is still 42, so the pile ended the game, not spending the blocks.
        assertEquals("42", budget(game));
        GameDriver.run(1000);
        final int score = game.getScore();
        // After one more second, the options layer shows the final score as both Score and Best,
        // and classicbest holds that score.
        assertTrue(GameDriver.shows(OptionsLayer.getInstance(), "Score: " + score));
        assertTrue(GameDriver.shows(OptionsLayer.getInstance(), "Best: " + score));
        assertEquals(score, GameDriver.settings().getInt("classicbest", -1));
    }

    /** The blocks of the colours that the spawner drops below level 3. */
    private static int spawned() {
        final EnemyManager enemies = EnemyManager.getInstance();
        return enemies.getmEnemyGreens().size() + enemies.getmEnemyReds().size() + enemies.getmEnemyYellows().size();
    }

    /**
     * Makes one block per x at height pY and takes each new block as the last entry of its
     * colour's list; type 3 uses the blue list and any other type the white list.
     */
    private static List<EnemySprite> drop(final int pType, final float[] pXs, final float pY) {
        final List<EnemySprite> blocks = new ArrayList<EnemySprite>();
        final List<EnemySprite> list = pType == 3 ? EnemyManager.getInstance().getmEnemyBlues() : EnemyManager.getInstance().getmEnemyWhites();
        for (float x : pXs) {
            EnemyManager.getInstance().createEnemy(x, pY, pType, 0.7f);
            blocks.add(list.get(list.size() - 1));
        }
        return blocks;
    }

    /**
     * Reads the private blockText field, which is the block budget shown on screen.
     */
    private static String budget(final GameScene pGame) throws ReflectiveOperationException {
        return ((Text) GameDriver.field(GameScene.class, pGame, "blockText")).getText().toString();
    }
}
