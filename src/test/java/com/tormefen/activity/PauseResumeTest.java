/*
 * Builds the activity by hand to keep its controller, then pauses and resumes it and checks that
 * the music and the menu logo's rotation stop and start with it. Last, it checks that the gravity
 * set from an accelerometer reading is unchanged after Vector2Pool hands out and takes back a
 * vector.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
    @Test
    public void pausingStopsMusicAndEngineAndResumingStartsThem() throws Exception {
        final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameDriver.activity = controller.get();
        // Runs the game for a second so the main menu is the current scene before it is cast.
        GameDriver.run(1000);
        final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();

        controller.pause();
        // The rotation is read after the pause, so any change over the next 500 ms would mean the
        // engine still ticks.
        final float rotation = menu.logo.getRotation();
        GameDriver.run(500);
        assertFalse(GameDriver.music().isPlaying());
        assertEquals(rotation, menu.logo.getRotation(), 0f);

        controller.resume();
        GameDriver.run(500);
        assertTrue(GameDriver.music().isPlaying());
        assertNotEquals(rotation, menu.logo.getRotation(), 0f);

        // The gravity read from the accelerometer stays when the pool hands out vectors again.
        GameDriver.activity.onAccelerationChanged(new AccelerationData(new float[] {1, 2, 3}));
        Vector2Pool.recycle(Vector2Pool.obtain(7, 8));
        assertEquals(2, GameDriver.activity.gravity.y, 0f);
    }
}
