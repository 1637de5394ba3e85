// Stand-in for AndEngine's Engine: ticks the scene, its handlers and the camera on the main looper, and hands touches to the HUD and the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private final Camera mCamera;
    private final int mFramesPerSecond;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final MusicManager mMusicManager;
    private final SoundManager mSoundManager;
    private Scene mScene;
    private boolean mRunning;
    private long mStartTime;
    private long mLastTickTime;
    private long mTicks;

    /**
     * Unlike AndEngine, whose engine updates on its own thread, each tick here is a task on the
     * main looper, so game time advances only as far as the test advances that looper.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - mLastTickTime) / 1000f;
            mLastTickTime = now;
            scheduleTick();
            onUpdate(secondsElapsed);
        }
    };

    protected Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
        mCamera = pEngineOptions.getCamera();
        mFramesPerSecond = pFramesPerSecond;
        mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
        mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mStartTime = mLastTickTime = SystemClock.uptimeMillis();
            mTicks = 0;
            scheduleTick();
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    private void scheduleTick() {
        // Unlike AndEngine's base Engine, ticks fall at fixed times counted from start (mStartTime
        // + n * 1000 / fps ms), so a late tick does not shift the ones after it; at 60 fps the
        // third tick is due at 50 ms.
        mHandler.postAtTime(mTick, mStartTime + ++mTicks * 1000 / mFramesPerSecond);
    }

    /** One tick: the queued runnables, the engine's update handlers, the scene, then the camera with its HUD. */
    protected void onUpdate(final float pSecondsElapsed) {
        final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            if (mUpdateHandlers.contains(updateHandler)) {
                updateHandler.onUpdate(pSecondsElapsed);
            }
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        mCamera.onUpdate(pSecondsElapsed);
    }

    /** Runs the runnable at the start of the next tick. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    /**
     * Maps the view's size onto the camera (y up, stretched), and offers the touch to the camera's HUD
     * in camera coordinates and, where it did not take it, to the scene in scene coordinates.
     */
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        final int pointerIndex = pMotionEvent.getActionIndex();
        final float x = pMotionEvent.getX(pointerIndex) * mCamera.getWidth() / pView.getWidth();
        final float y = (1 - pMotionEvent.getY(pointerIndex) / pView.getHeight()) * mCamera.getHeight();
        final int action;
        switch (pMotionEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                action = TouchEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                action = TouchEvent.ACTION_UP;
                break;
            default:
                action = pMotionEvent.getActionMasked();
                break;
        }
        if (mCamera.hasHUD() && mCamera.getHUD().onSceneTouchEvent(new TouchEvent(x, y, action))) {
            return true;
        }
        return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(mCamera.getXMin() + x, mCamera.getYMin() + y, action));
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public MusicManager getMusicManager() {
        if (mMusicManager == null) {
            throw new IllegalStateException("Music is not enabled in the EngineOptions' AudioOptions");
        }
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        if (mSoundManager == null) {
            throw new IllegalStateException("Sound is not enabled in the EngineOptions' AudioOptions");
        }
        return mSoundManager;
    }
}
