/*
 * Starts a classic game and checks three rules against it. SFXManager's mute keeps the click sound
 * from counting plays. Each of 21 calls to updateLevel raises the shown score target strictly,
 * with fixed targets and block counts at levels 2, 20 and 21.
 * PlayerAchievementStatisticPrerequisite is satisfied only once a statistic passes its threshold,
 * not on reaching it.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Archive.PlayerAchievementStatisticPrerequisite;
import com.welnetia.base.GameData;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;


import org.andengine.audio.sound.Sound;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules under a running classic game: muted sounds, the level table, prerequisites. */
@RunWith(RobolectricTestRunner.class)
public class RulesInPlayTest {
    @Test
    public void mutedSoundsLevelTableAndStrictPrerequisites() throws Exception {
        GameDriver.settings().edit().putInt("firstgame", 2).commit();
        GameDriver.start();

        // The field is read with a null instance, so mClick is a static field of SFXManager; its
        // play count is the measure of whether a click was played.
        final Sound click = (Sound) GameDriver.field(SFXManager.class, null, "mClick");
        final int plays = click.getPlayCount();
        SFXManager.setSoundMuted(true);
        SFXManager.playClick(1, 1);
        assertEquals(plays, click.getPlayCount());
        SFXManager.setSoundMuted(false);
        GameDriver.tap(240, 400); // Play clicks
        assertEquals(plays + 1, click.getPlayCount());

        GameDriver.run(3000);
        assertTrue(SceneManager.getInstance().getCurrentScene() instanceof GameScene);
        final GameScene game = Registry.sGameScene;
        // Starting at 100 means the first shown target must exceed 100; each level's target then
        // becomes the bar for the next.
        int target = 100;
        for (int level = 2; level <= 22; level++) {
            game.updateLevel();
            assertEquals(level, game.getLevel());
            // The brackets are stripped before parsing, so a label such as "(300)" yields 300.
            final int shown = Integer.parseInt(shown(game, "levelScoreText").replaceAll("[()]", ""));
            assertTrue("level " + level + " target " + shown, shown > target);
            target = shown;
            if (level == 2) {
                assertEquals(300, target);
                assertEquals("42", shown(game, "blockText"));
            }
            if (level == 20) {
                assertEquals(18000, target);
                assertEquals("30", shown(game, "blockText"));
            }
            if (level == 21) {
                // At level 21 the target is 18000 + 21 * 666 = 31986, while the block text stays
                // at 30 as it was at level 20.
                assertEquals(18000 + 21 * 666, target);
                assertEquals("30", shown(game, "blockText"));
            }
        }

        Registry.sGameWorld.setRemovedBlocks(5);
        // Removed blocks equal to the threshold of 5 fail and 6 passes, so the comparison is
        // strictly greater; the same holds below for score, bomb blocks and shares.
        assertFalse(new PlayerAchievementStatisticPrerequisite("r", 5, 1).isSatisfied());
        Registry.sGameWorld.setRemovedBlocks(6);
        assertTrue(new PlayerAchievementStatisticPrerequisite("r", 5, 1).isSatisfied());
        // updateScore adds its argument, so this sets the score to exactly 500 whatever it was;
        // the next call brings it to 501.
        game.updateScore(500 - game.getScore());
        assertFalse(new PlayerAchievementStatisticPrerequisite("s", 500, 2).isSatisfied());
        game.updateScore(1);
        assertTrue(new PlayerAchievementStatisticPrerequisite("s", 500, 2).isSatisfied());
        Registry.sGameWorld.setBombBlocks(8);
        assertFalse(new PlayerAchievementStatisticPrerequisite("b", 8, 3).isSatisfied());
        Registry.sGameWorld.setBombBlocks(9);
        assertTrue(new PlayerAchievementStatisticPrerequisite("b", 8, 3).isSatisfied());
        GameData.getInstance().setShareGame(10);
        assertFalse(new PlayerAchievementStatisticPrerequisite("g", 10, 4).isSatisfied());
        GameData.getInstance().setShareGame(11);
        assertTrue(new PlayerAchievementStatisticPrerequisite("g", 10, 4).isSatisfied());
        // A fifth kind is not satisfied even with a threshold of -1, which any non-negative count
        // would pass.
        assertFalse(new PlayerAchievementStatisticPrerequisite("x", -1, 5).isSatisfied());
    }

    /**
     * Reads a private Text field of the game scene by name and returns its current string.
     */
    private static String shown(final GameScene pGame, final String pTextField) throws ReflectiveOperationException {
        return ((Text) GameDriver.field(GameScene.class, pGame, pTextField)).getText().toString();
    }
}
