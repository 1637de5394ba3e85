package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.base.GameData;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules that need no running game: the spawn intervals' steps and floors, the stored settings. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private static final String[] TIMES = { "lanucherTime", "lanucherTime3", "lanucherTime2Tool" };

    @Test
    public void spawnIntervalsStepByLevelBand() throws Exception {
        assertStepAt(3, 0.79f, 3.5f, 5.9f);
        assertStepAt(6, 0.79f, 3.59f, 5.9f);
        assertStepAt(12, 0.79f, 3.58f, 5.9f);
        assertStepAt(20, 0.8f, 3.59f, 5.99f);
        assertStepAt(21, 0.8f, 3.59f, 6.0f);
    }

    @Test
    public void spawnIntervalsStopAtTheirFloors() throws Exception {
        times(0.405f, 0.5f, 3.05f);
        EnemyManager.getInstance().UpdateLanucherTimes(1);
        assertTimes(0.4f, 0.45f, 3.0f);
    }

    @Test
    public void storedValuesReadBackAtTheNextStart() {
        GameData.gamePreferences = null;
        final GameData data = new GameData();
        data.init(RuntimeEnvironment.getApplication());
        data.setSoundMuted(false);
        data.setmSoundSwitch(false);
        data.setmMusicSwitch(false);
        data.setFirstGame(2);
        data.setLeveltype(2);
        data.saveBestScore(321);
        data.saveClassicBest(654);
        data.setShareGame(7);

        final SharedPreferences stored = GameDriver.settings();
        assertFalse(stored.getBoolean("soundKey", true));
        assertFalse(stored.getBoolean("soundswitch", true));
        assertFalse(stored.getBoolean("musicswitch", true));
        assertEquals(2, stored.getInt("firstgame", 0));
        assertEquals(2, stored.getInt("leveltype", 0));
        assertEquals(321, stored.getInt("bestscore", 0));
        assertEquals(654, stored.getInt("classicbest", 0));
        assertEquals(7, stored.getInt("sharegame", 0));

        GameData.gamePreferences = null;
        final GameData next = new GameData();
        next.init(RuntimeEnvironment.getApplication());
        assertFalse(next.isSoundMuted());
        assertFalse(next.getmSoundSwitch());
        assertFalse(next.getmMusicSwitch());
        assertEquals(2, next.getFirstGame());
        assertEquals(2, next.getLeveltype());
        assertEquals(321, next.getBestScore());
        assertEquals(654, next.getClassicbestScore());
        assertEquals(7, next.getShareGame());
    }

    /** One step at pLevel from the classic game's starting intervals (main, second, tools). */
    private static void assertStepAt(final int pLevel, final float... pSeconds) throws Exception {
        times(0.8f, 3.6f, 6.0f);
        EnemyManager.getInstance().UpdateLanucherTimes(pLevel);
        assertTimes(pSeconds);
    }

    private static void times(final float... pSeconds) throws Exception {
        for (int i = 0; i < TIMES.length; i++) {
            field(TIMES[i]).setFloat(EnemyManager.getInstance(), pSeconds[i]);
        }
    }

    private static void assertTimes(final float... pSeconds) throws Exception {
        for (int i = 0; i < TIMES.length; i++) {
            assertEquals(TIMES[i], pSeconds[i], field(TIMES[i]).getFloat(EnemyManager.getInstance()), 1e-4f);
        }
    }

    private static Field field(final String pName) throws NoSuchFieldException {
        final Field field = EnemyManager.class.getDeclaredField(pName);
        field.setAccessible(true);
        return field;
    }
}
