// Stand-in for AndEngine's Scene: the root of an entity tree, with touch areas, touch listeners, a background and a child scene.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private IOnSceneTouchListener mOnSceneTouchListener;
    private IOnAreaTouchListener mOnAreaTouchListener;
    private SpriteBackground mBackground;
    private boolean mBackgroundEnabled = true;
    private Scene mChildScene;
    private boolean mChildSceneModalDraw;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;

    public void setBackground(final SpriteBackground pBackground) {
        mBackground = pBackground;
    }

    public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
        mBackgroundEnabled = pBackgroundEnabled;
    }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
        mOnAreaTouchListener = pOnAreaTouchListener;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public boolean hasChildScene() {
        return mChildScene != null;
    }

    public void setChildScene(final Scene pChildScene) {
        setChildScene(pChildScene, false, false, false);
    }

    /** The flags suspend this scene's drawing (kept only), updates and touches while the child is shown. */
    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
        // The child is not given this scene as its parent here, so null is accepted, whereas
        // AndEngine's Scene sets the child's parent scene and so throws on null.
        mChildScene = pChildScene;
        mChildSceneModalDraw = pModalDraw;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // The background is not updated here, whereas AndEngine's Scene also updates an enabled
        // background whenever it updates its own entities.
        final Scene childScene = mChildScene;
        if (childScene == null || !mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * The child scene first; then, unless it suspends touches, the visible touch areas under the point,
     * topmost (last registered) first, then the scene-touch listener.
     */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final Scene childScene = mChildScene;
        if (childScene != null) {
            if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            }
            if (mChildSceneModalTouch) {
                return false;
            }
        }
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea touchArea = touchAreas.get(i);
            if (touchArea.isVisible() && touchArea.contains(x, y)) {
                final float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
                if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
                if (mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, touchArea, local[0], local[1])) {
                    return true;
                }
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }
}
