/*
 * Checks the menu's exit board. Back and the exit button each slide it from y=-164 up to y=64 and
 * show the banner ad; the stay button slides it back and hides the banner, and the quit button
 * finishes the activity.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitBoardTest {
    @Test
    public void backAndExitShowTheBoardStayHidesItQuitFinishes() {
        GameDriver.start();
        final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
        final IEntity board = ResourcesManager.getInstance().camera.getHUD().getChildByIndex(0);
        // Parked at -height/2 - 100 = -164, the board is 128 high; when shown, its centre is at
        // height/2 = 64.
        assertEquals(-164, board.getY(), 0.01f);

        GameDriver.back();
        GameDriver.run(500);
        assertEquals(64, board.getY(), 0.01f);
        assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());

        // On a 480-wide board starting at x=0, stay sits at 0.7 * 480 = 336 and quit at 0.3 * 480
        // = 144.
        GameDriver.tap(336, 64);
        GameDriver.run(500);
        assertEquals(-164, board.getY(), 0.01f);
        assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());

        GameDriver.tap(menu.exitbutton.getX(), menu.exitbutton.getY());
        GameDriver.run(500);
        assertEquals(64, board.getY(), 0.01f);
        // Showing the board again does not finish the activity; only the quit tap below does.
        assertFalse(GameDriver.activity.isFinishing());

        GameDriver.tap(144, 64);
        assertTrue(GameDriver.activity.isFinishing());
    }
}
