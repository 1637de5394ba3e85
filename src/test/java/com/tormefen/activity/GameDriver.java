package com.tormefen.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welnetia.manager.SFXManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.audio.music.Music;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the game as a person would: starts it, lets time pass, taps camera points, presses Back. */
public final class GameDriver {
    public static GameActivity activity;

    private GameDriver() {
    }

    /** The "GAME" settings that the game reads at its start. */
    public static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GAME", Context.MODE_PRIVATE);
    }

    /** Starts the game and runs it until the menu is up. */
    public static GameActivity start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        run(1000);
        return activity;
    }

    public static void run(final long pMilliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
    }

    /** A finger put down and lifted at a camera point (480x800, origin bottom-left). */
    public static void tap(final float pX, final float pY) {
        final View view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        final float x = pX / 480 * view.getWidth();
        final float y = (1 - pY / 800) * view.getHeight();
        final long now = SystemClock.uptimeMillis();
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        run(50);
    }

    public static void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(50);
    }

    public static Music music() throws ReflectiveOperationException {
        final Field field = SFXManager.class.getDeclaredField("mMusic");
        field.setAccessible(true);
        return (Music) field.get(null);
    }
}
