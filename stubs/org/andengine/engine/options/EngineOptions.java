// Stand-in for AndEngine's EngineOptions: what the activity and the engine are set up with.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();
    private WakeLockOptions mWakeLockOptions;

    /**
     * The resolution policy is ignored and there is no getter for it, unlike AndEngine, whose
     * EngineOptions keeps it for the render surface to measure itself by.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mCamera = pCamera;
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    public ScreenOrientation getScreenOrientation() {
        return mScreenOrientation;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public RenderOptions getRenderOptions() {
        return mRenderOptions;
    }

    public TouchOptions getTouchOptions() {
        return mTouchOptions;
    }

    public WakeLockOptions getWakeLockOptions() {
        return mWakeLockOptions;
    }

    public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
        mWakeLockOptions = pWakeLockOptions;
    }

    /** Whether the engine makes a MusicManager and a SoundManager. */
    public static class AudioOptions {
        private boolean mNeedsMusic;
        private boolean mNeedsSound;

        public boolean needsMusic() {
            return mNeedsMusic;
        }

        public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
            mNeedsMusic = pNeedsMusic;
            return this;
        }

        public boolean needsSound() {
            return mNeedsSound;
        }

        public AudioOptions setNeedsSound(final boolean pNeedsSound) {
            mNeedsSound = pNeedsSound;
            return this;
        }
    }

    public static class RenderOptions {
        private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();

        public ConfigChooserOptions getConfigChooserOptions() {
            return mConfigChooserOptions;
        }
    }

    /** Kept only: nothing is rendered. */
    public static class ConfigChooserOptions {
        private boolean mRequestedMultiSampling;

        public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
            mRequestedMultiSampling = pRequestedMultiSampling;
        }
    }

    /** Kept only: the engine hands on every pointer's touches. */
    public static class TouchOptions {
        private boolean mNeedsMultiTouch;

        public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
            mNeedsMultiTouch = pNeedsMultiTouch;
        }
    }
}
