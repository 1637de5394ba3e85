/*
 * Checks start-up. The engine first shows the SplashScene. After 500 ms SceneManager's current
 * scene is the main menu, it is set on the engine, and music is playing. A request for the loading
 * scene leaves the menu in place.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashGivesWayToTheMenuWithMusic() throws Exception {
        // Built directly rather than through GameDriver.start, so the splash can be seen before
        // any time passes.
        GameDriver.activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(ResourcesManager.getInstance().engine.getScene() instanceof SplashScene);
        GameDriver.run(500);
        assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
        // SceneManager's record and the engine's scene must agree, not just SceneManager's own
        // state.
        assertEquals(SceneManager.getInstance().getCurrentScene(), ResourcesManager.getInstance().engine.getScene());
        assertTrue(GameDriver.music().isPlaying());
        // No loading scene is built: asking for it keeps the menu.
        SceneManager.getInstance().setScene(SceneManager.SceneType.SCENE_LOADING);
        assertEquals(SceneManager.getInstance().getCurrentScene(), ResourcesManager.getInstance().engine.getScene());
        assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
    }
}
