// Stand-in for AndEngine's TouchEvent: a touch at a point of the camera or scene (y up), with its action.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

    private final float mX;
    private final float mY;
    private final int mAction;
    private final MotionEvent mMotionEvent;

    public TouchEvent(final float pX, final float pY, final int pAction, final MotionEvent pMotionEvent) {
        mX = pX;
        mY = pY;
        mAction = pAction;
        mMotionEvent = pMotionEvent;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getAction() {
        return mAction;
    }

    public boolean isActionDown() {
        return mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == ACTION_UP;
    }

    public boolean isActionMove() {
        return mAction == ACTION_MOVE;
    }

    public MotionEvent getMotionEvent() {
        return mMotionEvent;
    }
}
