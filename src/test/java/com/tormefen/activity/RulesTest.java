/*
 * Checks one call of EnemyManager.UpdateLanucherTimes at a time. The three private interval fields
 * are set by reflection first, and all three are compared within 1e-4 afterwards.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;

import com.welnetia.GameWorld.Enemy.EnemyManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules that need no running game: the spawn intervals' steps and floors. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Field names in the order main, second, tools; the float arrays passed to times and
     * assertTimes follow this order.
     */
    private static final String[] TIMES = { "lanucherTime", "lanucherTime3", "lanucherTime2Tool" };

    @Test
    public void spawnIntervalsStepByLevelBand() throws Exception {
        // At level 3 all three intervals shrink: 0.8 by 0.01, while 3.6 and 6.0 each lose 0.1.
        assertStepAt(3, 0.79f, 3.5f, 5.9f);
        assertStepAt(6, 0.79f, 3.59f, 5.9f);
        assertStepAt(12, 0.79f, 3.58f, 5.9f);
        // At level 20 the main interval no longer shrinks, and at 21 only the second one does.
        assertStepAt(20, 0.8f, 3.59f, 5.99f);
        assertStepAt(21, 0.8f, 3.59f, 6.0f);
    }

    @Test
    public void spawnIntervalsStopAtTheirFloors() throws Exception {
        // Each start is just above its floor, so one step at level 1 ends exactly on 0.4, 0.45 and
        // 3.0.
        times(0.405f, 0.5f, 3.05f);
        EnemyManager.getInstance().UpdateLanucherTimes(1);
        assertTimes(0.4f, 0.45f, 3.0f);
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
