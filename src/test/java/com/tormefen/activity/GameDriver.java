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
import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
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
        return (Music) field(SFXManager.class, null, "mMusic");
    }

    /** A private field of the game's, read where no public member shows what a player sees. */
    public static Object field(final Class<?> pOwner, final Object pTarget, final String pName) throws ReflectiveOperationException {
        final Field field = pOwner.getDeclaredField(pName);
        field.setAccessible(true);
        return field.get(pTarget);
    }

    /** Whether the entity, or one below it, is a Text showing the string. */
    public static boolean shows(final IEntity pEntity, final String pText) {
        if (pEntity instanceof Text && pText.equals(((Text) pEntity).getText().toString())) {
            return true;
        }
        for (int i = 0; i < pEntity.getChildCount(); i++) {
            if (shows(pEntity.getChildByIndex(i), pText)) {
                return true;
            }
        }
        return false;
    }
}
