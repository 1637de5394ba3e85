package com.welnetia.manager;

import com.welnetia.Layer.ArchiveLayer;
import com.welnetia.Layer.HelpLayer;
import com.welnetia.Layer.LevelUpLayer;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.Layer.StopLayer;
import com.welnetia.base.BaseScene;
import com.welnetia.base.ManagedLayer;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

/**
 * Singleton that switches the engine's current scene and overlays ManagedLayers on the camera HUD.
 */
public class SceneManager
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene loadingScene;
	private BaseScene toothScene;

	private static final SceneManager INSTANCE = new SceneManager();
	
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	
	private BaseScene currentScene;
	
	/**
	 * Read when INSTANCE is built, so the ResourcesManager engine must be set before the first
	 * getInstance call.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;
	/**
	 * 对Manage Layer的引用
	 */
	public ManagedLayer currentLayer;
	/**
	 * 记录相机previously是否有HUD
	 */
	private boolean mCameraHadHud = false;
	/**
	 * Modal Scene必须有child scene，因此,每当 showLayer() 被使用， 一个 placeholder (保留) child scene 必须创建.
	 */
	private Scene mPlaceholderModalScene;
	/**
	 * Shows if there is currently a HUD being shown
	 */
	public boolean isLayerShown = false;
	
	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_STORE,
		SCENE_ACCOMPLISH,
		SCENE_TOOTH//牙齿场景
	}
	
	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------
	
	public void setScene(BaseScene scene)
	{
		// A type whose scene is not built (the loading scene never is) changes nothing.
		if (scene == null)
			return;
		engine.setScene(scene);
		currentScene = scene;
		// The type comes from the scene itself, so getCurrentSceneType always matches the scene
		// last set here.
		currentSceneType = scene.getSceneType();
	}
	
	/**
	 * 设置当前场景
	 * @param sceneType 想要转向的场景类型
	 */
	public void setScene(SceneType sceneType)
	{
		// SCENE_GAME, SCENE_STORE and SCENE_ACCOMPLISH have no case and change nothing. The game
		// scene is entered through loadToothScene.
		switch (sceneType)
		{
			case SCENE_MENU:
				setScene(menuScene);
				break;
			case SCENE_SPLASH:
				setScene(splashScene);
				break;
			case SCENE_LOADING://加载场景
				setScene(loadingScene);
				break;
			case SCENE_TOOTH://牙齿场景
				setScene(toothScene);
				break;
			default:
				break;
		}
	}
	/**
	 * 创建主菜单scene
	 */
	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		// Tooth resources are loaded alongside the menu resources.
		ResourcesManager.getInstance().loadToothResources();
		menuScene = new MainMenuScene();
		getInstance().setScene(menuScene);
		// The splash is disposed only after the menu is set, so it is never unloaded while still
		// on screen.
		disposeSplashScene();
	}
	/**
	 * 从牙齿地图返回刷新主菜单
	 */
	public void createMenuFromToothScene(Engine mEngine) 
	{
		// Only reloads menu resources; the splash was already disposed by createMenuScene.
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(menuScene);
	}
	/**
	 * 创建Splash scene
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// The splash reaches the engine through the callback, not setScene, so currentSceneType
		// keeps its initial SCENE_SPLASH.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
	
	private void disposeSplashScene()
	{
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}
	
	//加载游戏场景
	public void loadToothScene(Engine mEngine) 
	{
		// Any previous game scene is disposed first, so each call starts a fresh GameScene.
		if (toothScene != null) 
		{
			toothScene.disposeScene();
			toothScene = null;
		}
		toothScene = new GameScene();
		setScene(toothScene);
	}

	/*
	 * Layers 
	 */

	/**
	 * This shows Options layer.
	 * <p/>
	 * 
	 * @param pSuspendCurrentSceneUpdates true if scene updates should be suspended
	 */
	public void showOptionsLayer(boolean pSuspendCurrentSceneUpdates)
	{
		// Every layer helper shows a modal layer: touches are suspended, drawing continues, and
		// updates follow the argument.
		showLayer(OptionsLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);
	}
	/**
	 * This shows Archive layer.
	 * <p/>
	 * 
	 * @param pSuspendCurrentSceneUpdates true if scene updates should be suspended
	 */
	public void showArchiveLayer(boolean pSuspendCurrentSceneUpdates)
	{
		showLayer(ArchiveLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);
	}
	/**
	 * This shows Help layer.
	 * <p/>
	 * 
	 * @param pSuspendCurrentSceneUpdates true if scene updates should be suspended
	 */
	public void showHelpLayer(boolean pSuspendCurrentSceneUpdates)
	{
		showLayer(HelpLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);
	}
	/**
	 * This shows Stop(pause) layer.
	 * <p/>
	 * 
	 * @param pSuspendCurrentSceneUpdates true if scene updates should be suspended
	 */
	public void showStopLayer(boolean pSuspendCurrentSceneUpdates)
	{
		showLayer(StopLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);
	}
	/**
	 * This shows LevelUp layer.
	 * <p/>
	 * 
	 * @param pSuspendCurrentSceneUpdates true if scene updates should be suspended
	 */
	public void showLevelUpLayer(boolean pSuspendCurrentSceneUpdates)
	{
		showLayer(LevelUpLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);
	}
	/**
	 * This shows a HUD on top of the current scene.
	 * <p/>
	 * 
	 * @param pLayer HUD to show
	 * @param pSuspendSceneDrawing true if scene drawing should be suspended
	 * @param pSuspendSceneUpdates true if scene updates should be suspended
	 * @param pSuspendSceneTouchEvents true if scene touch events should be suspended
	 */
	public void showLayer(ManagedLayer pLayer, boolean pSuspendSceneDrawing, boolean pSuspendSceneUpdates, boolean pSuspendSceneTouchEvents)
	{
		// Check if the camera has a HUD. If so, make a note of it.
		if (ResourcesManager.getInstance().engine.getCamera().hasHUD())
		{
			// Remember that the HUD already existed, so hideLayer leaves it in place. While a layer
			// is shown the HUD may be the placeholder, and the note taken then is kept.
			if (!isLayerShown)
				mCameraHadHud = true;
		}
		else
		{
			// If there's no HUD, create & set one.
			mCameraHadHud = false;
			HUD placeholderHud = new HUD();
			ResourcesManager.getInstance().engine.getCamera().setHUD(placeholderHud);
		}

		// Any suspension makes the layer modal. The suspend flags act on the parent of a child
		// scene, so the current scene also gets a placeholder child with the same flags. Without
		// it, the scene underneath would keep drawing, updating or taking touches.
		if (pSuspendSceneDrawing || pSuspendSceneUpdates || pSuspendSceneTouchEvents)
		{
			// Modal HUD - the current scene also gets a placeholder modal child scene
			ResourcesManager.getInstance().engine.getCamera().getHUD().setChildScene(pLayer, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
			if (mPlaceholderModalScene == null)
			{
				// Created once and reused. The background is disabled so the scene below stays
				// visible.
				mPlaceholderModalScene = new Scene();
				mPlaceholderModalScene.setBackgroundEnabled(false);
			}

			currentScene.setChildScene(mPlaceholderModalScene, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
		}
		else
		{
			// Modless HUD - just set it
			ResourcesManager.getInstance().engine.getCamera().getHUD().setChildScene(pLayer);
		}

		// Set camera and scaling.
		pLayer.setCamera(ResourcesManager.getInstance().engine.getCamera());
		// Scales the layer by the camera factors so it matches the scaled camera.
		pLayer.setScale(ResourcesManager.getInstance().cameraScaleFactorX, ResourcesManager.getInstance().cameraScaleFactorY);

		pLayer.onShowManagedLayer();

		// Recorded last; hideLayer relies on isLayerShown, and on mCameraHadHud set above.
		isLayerShown = true;
		currentLayer = pLayer;
	}

	/**
	 * 隐藏已经显示的layer
	 */
	public void hideLayer()
	{
		// Does nothing when no layer is shown, so repeated calls are no-ops.
		if (isLayerShown)
		{
			ResourcesManager.getInstance().engine.getCamera().getHUD().clearChildScene();

			if (currentScene.hasChildScene())
			{
				// Only the placeholder is cleared, so a child scene set elsewhere is kept.
				if (currentScene.getChildScene() == mPlaceholderModalScene) {
					currentScene.clearChildScene();
				}
			}

			// If the camera already had a HUD when we showed this layer, don't delete it.
			if (!mCameraHadHud) {
				ResourcesManager.getInstance().engine.getCamera().setHUD(null);
			}

			isLayerShown = false;
			currentLayer = null;
		}
	}
	//---------------------------------------------
	// GETTERS AND SETTERS
	//---------------------------------------------
	
	public static SceneManager getInstance()
	{
		return INSTANCE;
	}
	
	public SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}
	
	public BaseScene getCurrentScene()
	{
		return currentScene;
	}
}
