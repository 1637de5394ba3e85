package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialBlocksTest {
    @Test
    public void multipliersIceAndBomb() throws Exception {
        GameDriver.settings().edit().putInt("firstgame", 2).commit();
        GameDriver.start();
        final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
        GameDriver.tap(menu.playbutton.getX(), menu.playbutton.getY());
        final GameScene game = Registry.sGameScene;

        // On the floor before Go: ice | blue, blue, x2 | zi, bomb, orange; on top of the last four: white, white, x4.
        final EnemySprite ice = place(60, 200, 55);
        final EnemySprite blue = place(116, 200, 3);
        place(172, 200, 3);
        place(228, 200, 22);
        final List<EnemySprite> near = new ArrayList<EnemySprite>();
        near.add(place(284, 200, 6));
        final EnemySprite bomb = place(340, 200, 77);
        near.add(place(396, 200, 5));
        final EnemySprite white = place(256, 250, 4);
        place(312, 250, 4);
        place(368, 250, 44);
        GameDriver.run(3500);

        // Three blocks, x2 among them: 3 + 3 + 3*3*2.
        GameDriver.tap(blue.getX(), blue.getY());
        GameDriver.run(500);
        assertEquals(24, game.getScore());
        // x4: 3 + 3 + 3*3*4.
        GameDriver.tap(white.getX(), white.getY());
        GameDriver.run(500);
        assertEquals(24 + 42, game.getScore());

        // Before the spawner's blocks push them apart, the bomb takes its neighbours, itself and
        // whatever else lies near, and counts them.
        final List<IEntity> before = new ArrayList<IEntity>();
        for (int i = 0; i < GameScene.FirstLayer.getChildCount(); i++) {
            final IEntity child = GameScene.FirstLayer.getChildByIndex(i);
            if (child instanceof EnemySprite && child.isVisible() && child.getY() > 0) {
                before.add(child);
            }
        }
        GameDriver.tap(bomb.getX(), bomb.getY());
        GameDriver.run(350);
        int gone = 0;
        for (IEntity block : before) {
            gone += block.getY() < 0 ? 1 : 0;
        }
        assertTrue(bomb.getY() < 0);
        for (EnemySprite block : near) {
            assertTrue(block.getY() < 0);
        }
        assertEquals(gone, Registry.sGameWorld.getBombBlocks());

        assertFalse(game.isSlowMotionActive || game.IceFron.isVisible());
        GameDriver.tap(ice.getX(), ice.getY());
        assertTrue(game.isSlowMotionActive);
        assertTrue(game.IceFron.isVisible());
        GameDriver.run(6000);
        assertFalse(game.isSlowMotionActive);

        // Each blast counts alone: a bomb with two blocks by it, then one with three, leave a
        // record of four as it is.
        Registry.sGameWorld.setBombBlocks(4);
        place(2050, 2000, 3);
        place(2000, 2050, 3);
        Registry.sGameWorld.checkBombAround(place(2000, 2000, 77));
        place(3050, 2000, 3);
        place(3000, 2050, 3);
        place(2950, 2000, 3);
        Registry.sGameWorld.checkBombAround(place(3000, 2000, 77));
        assertEquals(4, Registry.sGameWorld.getBombBlocks());
    }

    /** Drops a block as the spawner does and finds it, still where it was put. */
    private static EnemySprite place(final float pX, final float pY, final int pType) {
        EnemyManager.getInstance().createEnemy(pX, pY, pType, 0.7f);
        for (int i = 0; i < GameScene.FirstLayer.getChildCount(); i++) {
            final IEntity child = GameScene.FirstLayer.getChildByIndex(i);
            if (child instanceof EnemySprite && ((EnemySprite) child).getmType() == pType && child.getX() == pX && child.getY() == pY) {
                return (EnemySprite) child;
            }
        }
        throw new AssertionError();
    }
}
