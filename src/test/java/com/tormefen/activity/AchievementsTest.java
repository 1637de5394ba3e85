/*
 * Plays a game in which six blocks are set in a row and one is tapped. It then checks three
 * things: the sliding banner announces "Remove 5 Blocks", SQLite holds exactly that one title, and
 * the archive layer shows it unlocked while "Remove 8 Blocks" stays locked.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Archive.ArchiveSprite;
import com.welnetia.GameWorld.Archive.PlayerAchievement;
import com.welnetia.GameWorld.Archive.PlayerStatisticTypes;
import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.Layer.ArchiveLayer;
import com.welnetia.manager.SceneManager;

import java.util.List;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
    @Test
    public void aChainOfSixIsStoredAnnouncedAndShownUnlocked() {
        // Marks the game as played before, so the tap at the centre goes straight into a game and
        // does not open the help layer.
        GameDriver.settings().edit().putInt("firstgame", 2).commit();
        GameDriver.start();
        GameDriver.tap(240, 400);
        GameDriver.run(3000);
        // Makes six type-0 blocks, which join the list that getmEnemyGreens returns, at y=300 and
        // 50 apart: x = 115, 165, 215, 265, 315, 365.
        for (int x = 115; x <= 365; x += 50) {
            EnemyManager.getInstance().createEnemy(x, 300, 0, 0.7f);
        }
        GameDriver.run(1500);
        final IEntity block = EnemyManager.getInstance().getmEnemyGreens().get(2);
        GameDriver.tap(block.getX(), block.getY());

        final IEntity banner = Registry.sGameScene.archiveFrame;
        boolean announced = false;
        // Polls in 100 ms steps, at most 80 of them (8 seconds), until the announcement banner
        // reaches x=152.
        for (int i = 0; i < 80 && !announced; i++) {
            GameDriver.run(100);
            announced = banner.getX() == 152;
        }
        assertTrue(announced);
        final List<PlayerAchievement> stored = Registry.sPlayerStorageConnector.selectAllAchievements();
        assertEquals(1, stored.size());
        assertEquals("Remove 5 Blocks", stored.get(0).getAchievementTitle());

        GameDriver.run(3000);
        // After 3 more seconds, this camera point opens the archive layer, as the next assertion
        // checks.
        GameDriver.tap(445.5f, 755.5f);
        GameDriver.run(500);
        assertSame(ArchiveLayer.getInstance(), SceneManager.getInstance().currentLayer);
        assertTrue(unlocked("Remove 5 Blocks"));
        assertFalse(unlocked("Remove 8 Blocks"));

        // The tap at (360, 184) closes the archive layer, so no layer is shown afterwards.
        GameDriver.tap(360, 184);
        GameDriver.run(500);
        assertNull(SceneManager.getInstance().currentLayer);
        assertEquals("Bomb {0} Blocks", PlayerStatisticTypes.getStatisticName(PlayerStatisticTypes.BOMB));
    }

    /** An achievement's frame is unlocked when its dark cover, the last child, is hidden. */
    private static boolean unlocked(final String pTitle) {
        // The layer's first child is the background that holds the ArchiveSprite frames.
        final IEntity background = ArchiveLayer.getInstance().getChildByIndex(0);
        for (int i = 0; i < background.getChildCount(); i++) {
            final IEntity child = background.getChildByIndex(i);
            if (child instanceof ArchiveSprite && pTitle.equals(((ArchiveSprite) child).getArchiveTitle())) {
                return !child.getChildByIndex(child.getChildCount() - 1).isVisible();
            }
        }
        // A title that has no frame fails the test, so it is not read as locked.
        throw new AssertionError(pTitle);
    }
}
