/*
 * Runs an AndEngine game inside an Android activity, putting the engine's render surface and a
 * bottom-aligned AdMob banner in one FrameLayout and keeping an interstitial ad loaded. The engine
 * calls onCreateEngineOptions, which builds the camera, then onCreateEngine, then
 * onCreateResources, which hands engine, camera, activity and vertex buffer manager to
 * ResourcesManager. It then calls onCreateScene, which shows the splash scene and sets up the
 * interstitial, and onPopulateScene, which schedules the menu scene. Pause and resume stop and
 * restart music and the accelerometer, whose readings land in the public gravity field.
 */
package com.tormefen.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IAccelerationListener {
    /**
     * Created in onCreateEngineOptions and passed to ResourcesManager in onCreateResources; the
     * engine calls them in that order, so it is set before resources load.
     */
    private ShakeCamera camera;
    /**
     * Replaced by a new vector on each accelerometer reading; null until the first reading after
     * onResumeGame enables the sensor.
     */
    public Vector2 gravity;
    public boolean DEBUG = false;
    public boolean mMotionStreaking = false;

    // ad view
    public static AdView adView;
    /**
     * Built in onCreateScene, so showInterstitialAds and loadInterstitialAds must not run before
     * that call, as the field is null until then.
     */
    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String FULLAD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Android views may only be changed on the UI thread, so each ad method posts its work through
     * runOnUiThread and can be called from the engine's thread; adView must already be set by
     * onSetContentView.
     */
    public void showBannerAds(){
        runOnUiThread(new Runnable() {
            public void run() {
                adView.setVisibility(View.VISIBLE);
            }});
    }
    public void hideBannerAds(){
        runOnUiThread(new Runnable() {
            public void run() {
                adView.setVisibility(View.INVISIBLE);
            }});
    }

    /**
     * If no interstitial has finished loading, the call does nothing and GameData's isfulladshowed
     * flag keeps its value.
     */
    public void showInterstitialAds(){
        runOnUiThread(new Runnable() {
            public void run() {
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                    GameData.getInstance().isfulladshowed = true;
                }

            }});
    }

    public void loadInterstitialAds(){
        runOnUiThread(new Runnable() {
            public void run() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }});
    }

    /* ads **/
    @Override
    protected void onSetContentView() {
        // Replaces the base class's layout; a FrameLayout draws later children on top, which is
        // why the banner is added after the render surface.
        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT,
                        Gravity.CENTER);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.refreshDrawableState();
        // The banner starts loading at once but stays invisible until showBannerAds is called.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // transparent BG
        adView.setBackgroundColor(Color.TRANSPARENT);
        adView.setVisibility(View.INVISIBLE);
        final FrameLayout.LayoutParams adViewLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
        // Because the default content view is replaced, the renderer must be attached to mEngine
        // here.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        final FrameLayout.LayoutParams surfaceViewLayoutParams =
                new FrameLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(adView, adViewLayoutParams);
        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        // slow down to 60fps
        return new LimitedFPSEngine(pEngineOptions, 60);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // The camera covers CAMERA_WIDTH by CAMERA_HEIGHT from the origin; FillResolutionPolicy
        // stretches that area over the whole screen without keeping its aspect ratio.
        camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);

        EngineOptions engineOptions = new EngineOptions(true,
                ScreenOrientation.PORTRAIT_SENSOR, new FillResolutionPolicy(), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
        // keep screen on
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        // enable multi-touch
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        if (MultiTouch.isSupported(this)) {
            if (MultiTouch.isSupportedDistinct(this)) {
            }
        }

        return engineOptions;
    }

    /*
     * android back
     */
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
        // Back saves preferences first and then lets the current scene decide what back does;
        // false is returned for every key, so the event is reported as not consumed.
        if (pKeyCode == KeyEvent.KEYCODE_BACK) {

            savePreferences();
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
        }
        return false;
    }

    @Override
    public void onCreateResources(
            OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        // Must run before any scene exists, because GameWorld reads engine, camera and vbom from
        // ResourcesManager when it is constructed.
        ResourcesManager.prepareManager(mEngine, this, camera, this,
                getVertexBufferObjectManager());
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    private OnCreateSceneCallback createSceneCallback;

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
        // The callback is handed to createSplashScene, since this method never calls it itself.
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
        SFXManager.playMusic();
        createSceneCallback = pOnCreateSceneCallback;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(FULLAD_UNIT_ID);
        // Reloading on close lets the next showInterstitialAds call find a loaded ad without
        // another explicit load.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        loadInterstitialAds();
    }

    @Override
    public void onPopulateScene(Scene pScene,
                                OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        // One-shot timer: after 0.1 s the handler unregisters itself so it fires once, then builds
        // the menu scene, leaving the splash scene up for at least that long.
        this.mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Preferences are saved and the process ended only when the game had finished loading.
        if (this.isGameLoaded()) {
            savePreferences();
            System.exit(0);
        }
    }

    @Override
    public void onResumeGame() {
        super.onResumeGame();
        loadPreferences();
        // Music resumes only once the game has loaded; the accelerometer is re-enabled on every
        // resume with this activity as listener, and onPauseGame disables it so no readings arrive
        // while paused.
        if (this.isGameLoaded()) {
            SFXManager.resumeMusic();
        }
        enableAccelerationSensor(this);
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();
        savePreferences();
        if (this.isGameLoaded()) {
            SFXManager.pauseMusic();
        }
        disableAccelerationSensor();
    }

    public static final String MYPREFS = "GAME_mlabmove";

    public void savePreferences() {
    }

    public void loadPreferences() {
    }

    /**
     * Runs onCreateScene again with the stored callback, building a new splash scene, starting
     * music and replacing the interstitial; onCreateScene must have run once, or the callback is
     * null.
     */
    public void reset() throws IOException {
        onCreateScene(createSceneCallback);
    }

    @Override
    public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
    }

    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData) {
        // Only the X and Y axes are kept; the Z reading is dropped.
        gravity = new Vector2(
                pAccelerationData.getX(),
                pAccelerationData.getY()
        );
    }
}
