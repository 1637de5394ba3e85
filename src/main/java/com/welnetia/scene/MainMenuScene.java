/*
 * Builds the main menu: a background, a sound toggle, a share button, a rocking logo, play and
 * time-mode buttons, and an exit button, plus a HUD holding an ADboard. GameData is initialised
 * first because the saved music switch and best score are read from it during setup and later on
 * touch. The play and time buttons store a level type in GameData and then load the same scene
 * through SceneManager, while the exit button and the back key both show the ADboard instead of
 * leaving. disposeScene tears down what createScene attached.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.welnetia.Layer.HelpLayer;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene  implements IOnSceneTouchListener{

	public Sprite playbutton,exitbutton,sharebutton,timebutton;
	public Sprite logo;
	public AnimatedSprite soundMenu;
	private HUD hud;
	private ADboard mADboard;

	@Override
	public void createScene() {
		// Must run before the music switch is read further down, since that read depends on the
		// loaded data.
		GameData.getInstance().init(resourcesManager.context);
		createBackground();

		soundMenu = new AnimatedSprite(0, 0, resourcesManager.soundMenuRegion, vbom){
			 @Override
			    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			        // Tile 0 means sound on and tile 1 means muted; each release flips between
			        // them. Music is paused before the mute flags are set, and the flags are
			        // cleared before playMusic is called.
			        if (pSceneTouchEvent.isActionUp()) {
			            if (this.getCurrentTileIndex() == 0) {
			                this.setCurrentTileIndex(1);
			                SFXManager.pauseMusic();
			                SFXManager.setSoundMuted(true); 
			                SFXManager.setMusicMuted(true); 


			            } else {
			                this.setCurrentTileIndex(0);
			                SFXManager.setSoundMuted(false); 
			                SFXManager.setMusicMuted(false); 
			                SFXManager.playMusic();

			            }
			        }
			        // Returning true consumes every touch action, not only the release.
			        return true;
			    };
			};
		// Places the toggle's centre 5 pixels in from the corner at (CAMERA_WIDTH, CAMERA_HEIGHT),
		// using half its size so the whole sprite stays inside the camera.
		soundMenu.setPosition(ResourcesManager.CAMERA_WIDTH-soundMenu.getWidth()*0.5f-5, ResourcesManager.CAMERA_HEIGHT-soundMenu.getHeight()*0.5f-5);
		registerTouchArea(soundMenu);
		attachChild(soundMenu);
		// Sets the toggle's starting tile from the saved switch, so the icon matches the stored
		// state when the menu opens.
		if (!GameData.getInstance().getmMusicSwitch()){
          soundMenu.setCurrentTileIndex(1);
          SFXManager.pauseMusic();
		}
		else
		{
	    	soundMenu.setCurrentTileIndex(0);
		}
		// Its x is derived from the toggle, so the toggle must be positioned first; with a
		// 64-pixel-wide toggle the share button sits 77 pixels to its left, on the same row.
		sharebutton	=	new Sprite(soundMenu.getX()-soundMenu.getWidth()-13, ResourcesManager.CAMERA_HEIGHT - soundMenu.getHeight()*0.5f-5, resourcesManager.mShareButtonRegion,vbom){ 
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					SFXManager.playClick(1.0f, 1.0f);
					// Counts each share by incrementing the stored total before the chooser opens.
					int sharenumber = GameData.getInstance().getShareGame();
					sharenumber++;
					GameData.getInstance().setShareGame(sharenumber);
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, "SHARE FUNNY GAME");
					shareIntent.putExtra(Intent.EXTRA_TEXT, "My best score is " + String.valueOf(GameData.getInstance().bestscore)+" #Microbe Lab Crush# \nComing to challenge me!\nhttps://play.google.com/store/apps/details?id="+resourcesManager.activity.getApplicationContext().getPackageName()); 
					// Needed because the intent is started through the activity from a callback on
					// the engine's touch handling.
					shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					resourcesManager.activity.startActivity(Intent.createChooser(shareIntent,resourcesManager.activity.getTitle()+" SHARE"));
				}
				return true;
			}
		};
		registerTouchArea(sharebutton);
		attachChild(sharebutton);

		logo = new Sprite(240, 510 + resourcesManager.ShakeBKRegion.getHeight()/2, resourcesManager.ShakeBKRegion,vbom);
		// Rocks the logo between -2 and 2 degrees, 0.9 seconds per swing, so one full cycle takes
		// 1.8 seconds; -1 makes the loop endless.
		logo.registerEntityModifier(new LoopEntityModifier(null,-1,null,new SequenceEntityModifier(new RotationModifier(0.9f, -2f, 2f), new RotationModifier(0.9f, 2f,-2f))));
		logo.setZIndex(9);
		attachChild(logo);
		// Sorting applies the z-index of 9 so the logo draws above the children attached before
		// it.
		sortChildren();
		playbutton	=	new Sprite(240, 400, resourcesManager.mPlayButtonRegion,vbom){ 
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					SFXManager.playClick(1.0f, 1.0f);
					// Level type 1 marks the normal game; the time button below stores 2 and loads
					// the same scene.
					GameData.getInstance().setLeveltype(1);
					resourcesManager.activity.loadInterstitialAds();
					resourcesManager.activity.hideBannerAds();
			    	SceneManager.getInstance().loadToothScene(engine);
				}
				return true;
			}
		};
		registerTouchArea(playbutton);
		attachChild(playbutton);
		
		timebutton	=	new Sprite(240, 345, resourcesManager.mTimeButtonRegion,vbom){ 
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					GameData.getInstance().setLeveltype(2);
					resourcesManager.activity.loadInterstitialAds();
					resourcesManager.activity.hideBannerAds();
					SceneManager.getInstance().loadToothScene(engine);
				}
				return true;
			}
		};
		registerTouchArea(timebutton);
		attachChild(timebutton);
		exitbutton	=	new Sprite(240,290, resourcesManager.mExitButtonRegion,vbom){ 
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					SFXManager.playClick(1.0f, 1.0f);
					// The exit button does not close anything itself; it only shows the ADboard,
					// the same as the back key.
					mADboard.show();
				}
				return true;
			}
		};
		registerTouchArea(exitbutton);
		attachChild(exitbutton);
		createHUD();
		// Both calls only obtain the layer singletons here, so they exist before the menu is used;
		// their results are discarded.
		OptionsLayer.getInstance();
		HelpLayer.getInstance();
	}
	private void createHUD(){
		hud = new HUD();
		// A full-width board 128 pixels high; with its centre at y = -64 - 100 = -164 it starts
		// outside the camera's visible area until show is called.
		mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom); 
		mADboard.setPosition(240, -mADboard.getHeight()*0.5f-100);
		mADboard.init(hud);
		hud.attachChild(mADboard);
		resourcesManager.camera.setHUD(hud);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning false leaves scene-level touches unhandled; the buttons take input through
		// their registered touch areas.
		return false;
	}

	@Override
	public void onBackKeyPressed() {

		// mADboard is assigned only in createHUD, which runs at the end of createScene, so this
		// relies on createScene having completed.
		mADboard.show();
	}

	@Override
	public SceneManager.SceneType getSceneType() {

		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// Children, modifiers, update handlers and touch areas are all removed before dispose
		// releases the scene itself.
		detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		dispose();
		System.gc();
	}

	private void createBackground() {
		attachChild(new Sprite(240, 400, resourcesManager.menu_background_region, vbom));
	}

}
