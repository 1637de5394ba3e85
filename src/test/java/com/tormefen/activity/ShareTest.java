/*
 * Seeds a share count of 4 and a best score of 321, then taps the menu's share button. It checks
 * that the count is stored as 5 and that a chooser was started, wrapping an ACTION_SEND intent
 * whose text holds the best score.
 */
package com.tormefen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void aTapCountsTheShareAndOffersTheBestScore() {
        GameDriver.settings().edit().putInt("sharegame", 4).putInt("bestscore", 321).commit();
        GameDriver.start();
        final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();

        GameDriver.tap(menu.sharebutton.getX(), menu.sharebutton.getY());

        assertEquals(5, GameDriver.settings().getInt("sharegame", 0));
        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity takes the first recorded one.
        final Intent chooser = shadowOf(GameDriver.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("321"));
    }
}
