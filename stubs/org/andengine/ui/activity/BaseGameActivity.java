// Stand-in for AndEngine's BaseGameActivity: makes the engine, sets up the window and creates the game once its surface view is attached.
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreated;
    private SensorEventListener mAccelerationSensorListener;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        final EngineOptions engineOptions = onCreateEngineOptions();
        mEngine = onCreateEngine(engineOptions);
        applyEngineOptions(engineOptions);
        onSetContentView();
    }

    private void applyEngineOptions(final EngineOptions pEngineOptions) {
        final Window window = getWindow();
        if (pEngineOptions.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (pEngineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setRequestedOrientation(pEngineOptions.getScreenOrientation().getActivityInfoScreenOrientation());
    }

    protected void onSetContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
    }

    public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    /** The surface view is attached: resources, then the scene, then its population; then the engine shows it and the game resumes. */
    @Override
    public void onSurfaceCreated() {
        // Every step runs at once on the UI thread, from the view's attach callback. AndEngine
        // instead creates the game on its GL thread when the GL surface is created.
        try {
            onCreateResources(new OnCreateResourcesCallback() {
                @Override
                public void onCreateResourcesFinished() {
                    try {
                        onCreateScene(new OnCreateSceneCallback() {
                            @Override
                            public void onCreateSceneFinished(final Scene pScene) {
                                try {
                                    onPopulateScene(pScene, new OnPopulateSceneCallback() {
                                        @Override
                                        public void onPopulateSceneFinished() {
                                            mEngine.setScene(pScene);
                                            mGameCreated = true;
                                            onResumeGame();
                                        }
                                    });
                                } catch (final IOException e) {
                                    throw new IllegalStateException(e);
                                }
                            }
                        });
                    } catch (final IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isGameLoaded() {
        return mGameCreated;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGameCreated) {
            onResumeGame();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGameCreated) {
            onPauseGame();
        }
    }

    @Override
    public void onResumeGame() {
        mEngine.start();
    }

    @Override
    public void onPauseGame() {
        mEngine.stop();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    /** Hands the accelerometer's values on to the listener; false where the device has no accelerometer. */
    public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
        final SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return false;
        }
        disableAccelerationSensor();
        mAccelerationSensorListener = new SensorEventListener() {
            private AccelerationData mAccelerationData = new AccelerationData(new float[3]);

            @Override
            public void onSensorChanged(final SensorEvent pEvent) {
                mAccelerationData = new AccelerationData(pEvent.values);
                pAccelerationListener.onAccelerationChanged(mAccelerationData);
            }

            @Override
            public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
                pAccelerationListener.onAccelerationAccuracyChanged(mAccelerationData);
            }
        };
        // Registers with SensorManager directly, at game rate. AndEngine's activity hands this to
        // its Engine instead.
        return sensorManager.registerListener(mAccelerationSensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void disableAccelerationSensor() {
        if (mAccelerationSensorListener != null) {
            ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mAccelerationSensorListener);
            mAccelerationSensorListener = null;
        }
    }
}
