/*
 * Runs the main play screen. createScene calls init first, which makes the HUD and bomb pool. It
 * then builds the three static layers, creates the physics world before the static ground and wall
 * bodies, and fills the HUD with counters for score, level, and blocks or the timer. A scene
 * update handler waits for the game world to report a start, which happens when the Ready/Go intro
 * ends. After that it counts down once a second in time mode, and once a second it checks the
 * level target, speeds up the enemy launcher and recycles finished explosion sprites. Score rises
 * through updateScore, and running out of blocks or time opens the options layer.
 */
package com.welnetia.scene;

import android.opengl.GLES20;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.GameWorld.BGManager.BackgroundManager;
import com.welnetia.GameWorld.BGManager.BackgroundManagerIntervalTask;
import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.level.levelInfo;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.BombPool;
import com.welnetia.tiledmap.Entities;
import com.tormefen.activity.GameWorld;
import com.tormefen.activity.Registry;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Registered as both the scene touch listener and the area touch listener in createScene; the HUD
 * buttons handle their own touches.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {
	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	
	/**
	 * Registered as an update handler on this scene and published through Registry.sGameWorld; its
	 * isGameStart flag gates all per-second logic and is set when the Go animation ends.
	 */
	private GameWorld mMyGameWorld;
	/**
	 * mLevel and mChapter only build the map asset path in LoadTMX, which sets both to 1.
	 */
	private int mLevel = 0;
	private int mChapter = 0;
	/**
	 * Game mode read from GameData in init: 2 selects time mode, and 1 selects the classic
	 * background in createBackground. Being static, it is shared by every instance.
	 */
	private static int levelNumber;
	private TMXTiledMap mTMXTiledMap;
	
	//Player
	private int score,level,blockNo,best,Bestscore;
	/**
	 * levelScore is the score needed for the next level; timeInt is the time-mode countdown, which
	 * starts at 60.
	 */
	private int levelScore,bonusInt,timeInt;
	public int backNo,backpadding;
	/**
	 * Camera centre captured in init so exitGameScene can put the camera back where it was.
	 */
	private float camcenterX,camcenterY;	
	/**
	 * True in time mode; updateLevel and updateBlock do nothing while it is set.
	 */
	private boolean isTimeMode;
	/**
	 * Which background image updateBgRegion loads next; it cycles through 0, 1 and 2.
	 */
	private int bgRegionNo;
	
	/**
	 * All of these are children of scoreIcon. blockText and bestText are created only in classic
	 * mode, and timeText only in time mode.
	 */
	private Text scoreText,blockText,bestText,levelScoreText,levelText;
	private Text timeText;
	private Sprite scoreIcon;
	public Sprite IceFron;
	private Rectangle moveR;
	
	/**
	 * Unlike isTimeMode, this becomes true only when the Go animation finishes in time mode, so
	 * the countdown never runs during the intro.
	 */
	private boolean isTimeGame;
	/**
	 * Set when the help layer is shown on an early launch. The scene update handler reacts once by
	 * animating the help button and then calling BeginGame, and clears the flag.
	 */
	public boolean isHelped;
	
	private BombPool bombPool;
	
	//Archive Info
	private AnimatedSprite archiveIcon;
	public Sprite archiveFrame,TopLanuch,helpButton;
	private Text archiveText;
	
	
	/**
	 * Set by showIce and cleared when the ice overlay finishes shrinking; while it is true,
	 * onManagedUpdate halves the time this scene advances.
	 */
	public boolean isSlowMotionActive;
	public Sprite getTopLanuch() {
		return TopLanuch;
	}

	public FixedStepPhysicsWorld mPhysicsWorld;
	private HUD mHud;
	private PointParticleEmitter ppe;
	private SpriteParticleSystem particleSystem;
	/**
	 * Wall-clock time of the last launcher speed-up in checkLevelByTime, seeded at the end of
	 * createScene.
	 */
	private long mTime;
	/**
	 * Explosion sprites taken from bombPool that have not yet been recycled by cleanBombEffect.
	 */
	private ArrayList<AnimatedSprite> mBoombs;
	
	/**
	 * Halving the elapsed time slows everything this scene updates, including the physics world
	 * and game world registered on it. A 0.016 s frame advances them by only 0.008 s.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
	    if (this.isSlowMotionActive) {
	        super.onManagedUpdate(pSecondsElapsed * 0.5f);
	    } else {
	        super.onManagedUpdate(pSecondsElapsed);
	    }
	} 
	/**
	 * Must run before createHUD and the other builders, because it creates mHud and the bomb pool
	 * they use.
	 */
	private void init(){
		GameData.getInstance().init(resourcesManager.context);
		levelNumber=GameData.getInstance().getLeveltype();//返回游戏模式
		// Mode 2 is the time mode; any other value plays classic.
		if(levelNumber==2)
			isTimeMode=true;
		else
			isTimeMode=false;
		isHelped=false;
		backNo=1;
		// Limiting the bounds to one camera size keeps the view from scrolling past the single
		// screen.
		resourcesManager.camera.setBounds(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		resourcesManager.camera.setBoundsEnabled(true);
		
		camcenterX=resourcesManager.camera.getCenterX();
		camcenterY=resourcesManager.camera.getCenterY();
		
		
        mHud = new HUD();
        
        isSlowMotionActive=false;
        
        bombPool=new BombPool(resourcesManager.BombTiled,this);
        mBoombs=new ArrayList<AnimatedSprite>();
	}
	
	
	//线条
	private SpriteParticleSystem TailBuild(Color pColor) {
		IParticleEmitter  ppe=  new PointParticleEmitter(-1000, -1000);
		
		float slifetime=1f;
		float lifetime=1f;
		
		// Spawns 30 particles per second, with at most 900 alive.
		SpriteParticleSystem particleSystemN= new SpriteParticleSystem(ppe, 30, 30, 900, resourcesManager.mud2Region, vbom); 
		// Source-alpha/one blending makes the tail additive.
		particleSystemN.addParticleInitializer(new  BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		// Each particle drifts at a random speed between -15 and 15 on each axis.
		particleSystemN.addParticleInitializer(new  VelocityParticleInitializer<Sprite>(-15, 15, -15, 15));
		
		particleSystemN.addParticleInitializer(new  ExpireParticleInitializer<Sprite>(slifetime, lifetime));//寿命
		particleSystemN.addParticleInitializer(new  ColorParticleInitializer<Sprite>(pColor));
		// From 0.1 s until the 1 s lifetime ends, alpha goes from 1 to 0.9; from 0.5 s, scale
		// shrinks from 1 to 0.3.
		particleSystemN.addParticleModifier(new  AlphaParticleModifier<Sprite>(0.1f, lifetime, 1f, 0.9f));//透明
		particleSystemN.addParticleModifier(new  ScaleParticleModifier<Sprite>(0.5f, lifetime, 1f, 0.3f));//大小
		
		particleSystemN.setParticlesSpawnEnabled(false);
		return particleSystemN; 
		
		
	} 
	
	@Override
	public void disposeScene() {
		if (mPhysicsWorld != null) {
            resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
            this.unregisterUpdateHandler(mPhysicsWorld);
            mPhysicsWorld.clearPhysicsConnectors();
            mPhysicsWorld.dispose();
            mPhysicsWorld = null;
		}
        this.detachChildren();
        this.clearEntityModifiers();
        this.clearUpdateHandlers();
        this.clearTouchAreas();
        this.dispose();
        System.gc();
	}
	@Override
	public void onBackKeyPressed() {
		// The back key pauses the game with the stop layer instead of leaving the scene.
		SceneManager.getInstance().showStopLayer(true);
	}

	/**
	 * The HUD stays attached to the camera, so it is moved off-screen instead of removed. The
	 * chase entity and centre are reset to the values saved in init before SceneManager builds the
	 * menu scene.
	 */
	public void exitGameScene(){
		ResourcesManager.getInstance().activity.savePreferences();
		this.mHud.setPosition(-1000.0F, -1000.0F);
	    this.resourcesManager.camera.setChaseEntity(null);
	    this.resourcesManager.camera.setCenter(this.camcenterX, this.camcenterY);
	    SceneManager.getInstance().createMenuFromToothScene(this.engine);
	}
	
	/**
	 * Needs init to have run, since it fills mHud and finally sets it on the camera. The archive
	 * window is built first so later code can show achievements. The mode branch picks a 60-second
	 * timer or a block counter plus best score; both modes then show level 1, score 0 and the
	 * Level_1 target.
	 */
	private void createHUD(){
		InitArchiveWindow();
        TopLanuch=new Sprite(240, 686, resourcesManager.Bottle3Region, vbom);
		mHud.attachChild(TopLanuch);
        if(levelNumber==2){
        	scoreIcon=new Sprite(240, 745, resourcesManager.timescoreRegion, vbom);
        	mHud.attachChild(scoreIcon);
        	isTimeMode=true;
        	timeInt=60;
        	// A capacity of 3 characters is enough for the 60-second start value.
        	timeText = new Text(205, 47, resourcesManager.font, "60", 3, vbom);
        	timeText.setScale(0.88f);
        	timeText.setHorizontalAlign(HorizontalAlign.CENTER);
			timeText.setText(String.valueOf(timeInt));
			scoreIcon.attachChild(timeText);
        }
        else{
        	scoreIcon = new Sprite(240, 745, resourcesManager.ScoreIconRegion, vbom);
        	mHud.attachChild(scoreIcon);
            
        	blockNo=levelInfo.Level_1.MaxBlocks;
            // A capacity of 3 characters holds block counts up to 999.
            blockText = new Text(205, 47, resourcesManager.font, "999", 3, vbom);
            blockText.setScale(0.88f);
            blockText.setColor(new Color(0.01f,0.81f,0.99f));
            blockText.setHorizontalAlign(HorizontalAlign.CENTER);
        	blockText.setText(String.valueOf(blockNo));
        	scoreIcon.attachChild(blockText);
        	
        	best=GameData.getInstance().getClassicbestScore();
        	bestText=new Text(137, 75, resourcesManager.font, "1", 10, vbom);
        	bestText.setScale(0.52f);
        	bestText.setHorizontalAlign(HorizontalAlign.CENTER);
        	bestText.setText(String.valueOf(best));
        	scoreIcon.attachChild(bestText);
        }
        level=1;
		levelText= new Text(330, 47, resourcesManager.font, "1", 3, vbom);
		levelText.setScale(0.88f);
		levelText.setColor(new Color(0.99f,0.84f,0.01f));
		levelText.setHorizontalAlign(HorizontalAlign.CENTER);
		levelText.setText(String.valueOf(level));
		scoreIcon.attachChild(levelText);
		//score
        score=0;
        scoreText = new Text(265, 82, resourcesManager.font, "0", 10, vbom);
        scoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        scoreText.setText(String.valueOf(score));
        scoreIcon.attachChild(scoreText);
        levelScore=levelInfo.Level_1.levelTargetScore;
        // A capacity of 10 characters includes both parentheses, which leaves 8 digits for the
        // target score.
        levelScoreText = new Text(340, 74, resourcesManager.font, "(00000)", 10, vbom);
        levelScoreText.setScale(0.47f);
        levelScoreText.setColor(new Color(0.99f,0.30f,0.1f));
        levelScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        levelScoreText.setText("("+String.valueOf(levelScore)+")");
        scoreIcon.attachChild(levelScoreText);
        // 最高分，注意不同模式
        if((isTimeMode()))
        	Bestscore=GameData.getInstance().getBestScore();
    	else
    		Bestscore=GameData.getInstance().getClassicbestScore();
        
	    // Grows slightly while pressed and opens the archive layer on release; it returns false,
	    // so the touch is not marked as handled.
	    Sprite archiveButton = new Sprite(445.5f, 755.5f, resourcesManager.ArchiveButtonRegion, vbom) {
	        @Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	            if (pSceneTouchEvent.isActionDown()) {
	            	setScale(1.05f);
	            }
	            if (pSceneTouchEvent.isActionUp()) {
	            	setScale(1f);
	            	SFXManager.playClick(1.0f, 1.0f);
	            	SceneManager.getInstance().showArchiveLayer(true);
	            }
	            return false;
	        }
	    };

	    mHud.attachChild(archiveButton);
        mHud.registerTouchArea(archiveButton);
        
        // Same press feedback as the archive button, but it opens the help layer and reports the
        // touch as handled only on release.
        helpButton=new Sprite(34.5f, 755.5f, resourcesManager.helpButtonRegion, vbom) {
	        @Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	        	boolean processed = false;
	            if (pSceneTouchEvent.isActionDown()) {
	            	setScale(1.05f);
	            }
	            if (pSceneTouchEvent.isActionUp()) {
	            	setScale(1f);
	            	SFXManager.playClick(1.0f, 1.0f);
	            	SceneManager.getInstance().showHelpLayer(true);
	            	processed = true;
	            }
	            return processed;
	        }
	    };

        mHud.registerTouchArea(helpButton);
        mHud.attachChild(helpButton);
        camera.setHUD(mHud);
        // Sorting applies the z-indices set earlier, so the archive frame (999) draws above the
        // score panel.
        mHud.sortChildren();
		
	}
	
	@Override
	public void createScene() {
		
		init();
		// Set Entity Group
		BackLayer = new Entity();
		attachChild(BackLayer);
		FirstLayer = new Entity();
		attachChild(FirstLayer);
		LastLayer = new Entity();
		attachChild(LastLayer);
		
		// A zero-size rectangle at the screen centre (240, 400) on the back layer.
		moveR= new Rectangle(240f, 400f, 0, 0, vbom);
		BackLayer.attachChild(moveR); 
		
		// Steps 60 times per second with gravity of 19.6133, which is twice standard gravity,
		// pointing down the y axis. Bodies never sleep, and each step uses 8 velocity and 3
		// position iterations.
		this.mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -19.6133f), false, 8, 3); 
		
		createBackground();//背景图
		createHUD();//创建hud	
		initMUDPSystem();//背景泥巴
		InitIce();
		
		// Set Registry
		loadRegistryInfo();
		
		// Load Logical GameWorld
		mMyGameWorld = new GameWorld();
		registerUpdateHandler(mMyGameWorld);
		Registry.sGameWorld = mMyGameWorld;
		
		// Scene Setting 
		setOnSceneTouchListener(this);//看到的背景可触摸
		setOnAreaTouchListener(this);
		
		// Register the physics world update handler
		registerUpdateHandler(mPhysicsWorld);
		
		// FOR DEBUGG ONLY
		if(resourcesManager.activity.DEBUG) {
			final DebugRenderer debugdraw = new DebugRenderer(this.mPhysicsWorld,this.vbom);
			attachChild(debugdraw);			
		}
		// The contact listener, built from the activity, receives the physics world's collision
		// callbacks.
		mContactListener = new WorldContact( resourcesManager.activity );
		mPhysicsWorld.setContactListener( mContactListener );
		
		// Seeding here means checkLevelByTime can first speed up the launcher 1.5 s after the
		// scene is created.
		mTime=System.currentTimeMillis();

		checkWhetherFirstGame();
		// Both accumulators reset to 0 instead of subtracting 1, so any excess is dropped. A 1.02
		// s total fires once and starts over from zero.
		registerUpdateHandler(new IUpdateHandler(){
			float timePass= 0;
			float checkLevelTime = 0;
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Snaps the help button to the screen centre and waits 0.5 s. It then slides the
				// button back to its corner at (34.5, 755.5) over 0.5 s, and starts the intro when
				// that slide ends. Clearing the flag makes this run once.
				if(isHelped){
					helpButton.registerEntityModifier(new SequenceEntityModifier
							(
									new MoveModifier(0.01f,240, 400, 240, 400),
									new DelayModifier(0.5f),
									new MoveModifier(0.5f, 240, 400, 34.5f, 755.5f,new IEntityModifierListener(){
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										}
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											BeginGame();										}}, EaseLinear.getInstance()))
							);
					isHelped=false;
				}
				// Nothing below runs until the Go animation in BeginGame has marked the game as
				// started.
				if(mMyGameWorld!=null&&mMyGameWorld.isGameStart()){
					if(isTimeGame){
						timePass += pSecondsElapsed;
						if(timePass>=1){
							updateTime(-1);
							timePass=0;
						}
					}
					checkLevelTime+=pSecondsElapsed;
					if(checkLevelTime>=1){
						checkLevelStatus();
						checkLevelByTime();
						cleanBombEffect();
						checkLevelTime=0;						
					}		
				}
			}
			@Override
			public void reset() {
			}
			
		});
	}
	
	/**
	 * The stored counter makes help appear on the first two launches. With 0 it shows help and
	 * stores 1; with 1 it shows help and stores 2; from 2 on the intro starts at once. When help
	 * is shown, BeginGame is called later from the scene update handler.
	 */
	public void checkWhetherFirstGame(){
		int t=GameData.getInstance().getFirstGame();
		if(t<=1){
			isHelped=true;
			SceneManager.getInstance().showHelpLayer(true);
			GameData.getInstance().setFirstGame(t+1);
		}
		else
			BeginGame();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene scene, final TouchEvent touchEvent) {
		return true;
	}

	private ContactListener mContactListener; 
	/**
	 * Attached in createScene in the order back, first, last, so later layers draw above earlier
	 * ones. They are static so other classes can reach them, and each createScene replaces them.
	 */
	public static Entity BackLayer;
	public static Entity FirstLayer;
	public static Entity LastLayer;
	
	/**
	 * Collision category bits: walls are 1, objects are 2, and MASK (3) lets a fixture collide
	 * with both.
	 */
	private static final short WALL = 1;
	private static final short OBJECT = 2;
	private static final short MASK = OBJECT | WALL;

	/**
	 * Density 10, elasticity 0.4, friction 0.3, not a sensor, category WALL, colliding with walls
	 * and objects, group 0.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10.0f, 0.4f, 0.3f, false, WALL, MASK, (short) 0); // FIXTURE DEF FOR STATIC BODIES
	/**
	 * BOX uses density 1, elasticity 0.1 and friction 0.5; FACE is the same but bouncier, with
	 * elasticity 0.3.
	 */
	public static final FixtureDef BOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.1f, 0.5f);
	public static final FixtureDef FACE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.3f, 0.5f);

	/**
	 * Mode 1 uses the classic background region and any other mode the time-mode one. The Bottle2
	 * overlay goes on LastLayer so it draws above the play layers, and the invisible ground and
	 * side walls are added last.
	 */
	private void createBackground()
	{
		ITextureRegion backRegion;
		if(levelNumber==1)backRegion=resourcesManager.mGameBackgroundRegion;
		else backRegion=resourcesManager.BackgroundTimeRegion;
		Sprite backicon = new Sprite(240, 400, backRegion, vbom);
		
		this.setBackground(new SpriteBackground(backicon));
		Sprite back2=new Sprite(240, 400, resourcesManager.Bottle2Region, vbom);
		LastLayer.attachChild(back2);
		
		InitButton();
		InitBounds();
	}
	/**
	 * An invisible sprite at (240, 142) gives a static box body tagged with type "ground" in its
	 * user data, so contact code can tell the floor from other bodies.
	 */
	private void InitButton(){
		final Sprite button = new Sprite(240, 142, resourcesManager.ButtonRegion, vbom);
		button.setVisible(false);
		BackLayer.attachChild(button);

		// rename type of object
		final HashMap<String, String> userData = new HashMap<String, String>();
		userData.put("type", "ground");
		final Body buttonBody = PhysicsFactory.createBoxBody(mPhysicsWorld, button, BodyDef.BodyType.StaticBody, BOX_FIXTURE_DEF);
		buttonBody.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(button, buttonBody,true, true));
	}
	/**
	 * Two invisible 20×800 rectangles at x = 23 and x = 458 span the full screen height. They
	 * become static walls that share one user-data map tagged "bounds".
	 */
	private void InitBounds(){
		final Rectangle left = new Rectangle(23, 400, 20, 800, vbom);
		left.setVisible(false);
		BackLayer.attachChild(left);
		final HashMap<String, String> userData1 = new HashMap<String, String>();
		userData1.put("type", "bounds");
		final Body rectLeft = PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody,	BOX_FIXTURE_DEF);
		rectLeft.setUserData(userData1);		
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(left, rectLeft,	true, true));
		final Rectangle right = new Rectangle(458, 400, 20, 800, vbom);
		right.setVisible(false);
		BackLayer.attachChild(right);
		final Body rectRight = PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody,	BOX_FIXTURE_DEF);
		rectRight.setUserData(userData1);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(right, rectRight,true, true));	
	}	
	
	/**
	 * Only saves preferences; it does not change the scene.
	 */
	public void GameOver(){
		
		resourcesManager.activity.savePreferences();
	}
	/**
	 * Saves preferences and then has SceneManager load this scene type again.
	 */
	public void resetGame(){
		
		resourcesManager.activity.savePreferences();
		SceneManager.getInstance().loadToothScene(engine);
	}	
	
	
	
	
	
	
	
	/**
	 * Loads tmx/Chapter1/Level1.tmx. Each tile layer is moved from the map to this scene at
	 * z-index 8. Each object is passed to Entities.addEntity with its position, size, a type and
	 * all its properties.
	 */
	public void LoadTMX(){
		
		mChapter = 1;
		mLevel   = 1;
        try 
        {
        	//Load Tiled map
        	TMXLoader tmxLoader = new TMXLoader(activity.getAssets(), engine.getTextureManager(), vbom);
        	mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter" + mChapter + "/Level" + mLevel + ".tmx");
        }
        catch (TMXLoadException e)
		{
        	
		}
        // Load Tiledmap layers
    	float layerWidth = 0;
    	float layerHeight = 0;
    	for (TMXLayer tmxLayer : mTMXTiledMap.getTMXLayers()) {
			// Only the first layer's size is recorded, and that size is passed with every object.
			if (layerWidth == 0 && layerHeight == 0) {
				layerWidth = tmxLayer.getWidth();	
				layerHeight = tmxLayer.getHeight();	
			}
			tmxLayer.detachSelf();
			attachChild(tmxLayer);	
			tmxLayer.setZIndex(8);
		}
		// Load Tiledmap objects
		for (TMXObjectGroup group : mTMXTiledMap.getTMXObjectGroups()) {
			for (final TMXObject object : group.getTMXObjects()) {
				String type = "";
				if (group.getTMXObjectGroupProperties().size() > 0) {
					// The group's first property gives the default type; an object's own "type"
					// property overrides it below.
					type = group.getTMXObjectGroupProperties().get(0).getValue();
				}
				HashMap<String, String> properties = new HashMap<String, String>();
				int size = object.getTMXObjectProperties().size();
				for (int i = 0; i < size; i++) {
					properties.put(object.getTMXObjectProperties().get(i).getName(), object.getTMXObjectProperties().get(i).getValue());
				}
				
				if (properties.containsKey("type")) {
					type = properties.get("type");
				}
	            // add entity
				Entities.addEntity(ResourcesManager.getInstance().activity, this, object.getX() , object.getY(), object.getWidth(), object.getHeight(), type, layerWidth, layerHeight, properties);
			}
		}
					
        
	}

	
	/**
	 * Shows a combo popup with the points earned by the combo.
	 */
	public void addMoneyToScoreCard(int pMoney,float x,float y,int color,int bonusFactorA,int bonusFactorB){
		Text MoneyPopup = MoneyTextPool.obtainPoolItem();
		MoneyPopup.setColor(new Color(0.99f,0.84f,0.01f));
	    MoneyPopup.setText("Combo x" + String.valueOf(pMoney) + "\n+" + String.valueOf(pMoney*pMoney*bonusFactorA*bonusFactorB));
	    MoneyPopup.setHorizontalAlign(HorizontalAlign.CENTER);
	    MoneyPopup.setPosition(x, y);
	    mHud.attachChild(MoneyPopup);

	}
	
	/**
	 * Picks a random bonus, inclusive at both ends, and adds it through updateScore. Combo 4 gives
	 * 15–25 and combo 5 gives 30–40. Any other combo, including values below 4, gives 50 to
	 * combo+50; for example, combo 7 gives 50–57.
	 */
	public void addBonus(float x,float y,int combo){
		Text MoneyPopup = BounceTextPool.obtainPoolItem();
		switch(combo){
			case 4:
				bonusInt=MathUtils.random(15, 25);
				MoneyPopup.setText("Nice!\nBonus+" + String.valueOf(bonusInt));
				updateScore(bonusInt);
				break;
			case 5:
				bonusInt=MathUtils.random(30, 40);
				MoneyPopup.setText("Great!\nBonus+" + String.valueOf(bonusInt));
				updateScore(bonusInt);
				break;
			default:
				bonusInt=MathUtils.random(50,(combo+50));
				MoneyPopup.setText("Awesome!\nBonus+" + String.valueOf(bonusInt));
				updateScore(bonusInt);	
				break;
		}
		MoneyPopup.setHorizontalAlign(HorizontalAlign.CENTER);
		MoneyPopup.setPosition(x, y);
		mHud.attachChild(MoneyPopup);
		
	}
	

	/**
	 * Pooled combo popups. Each new Text starts off-screen with room for 20 characters. onAttached
	 * resets its look and starts an elastic rise from (180, 420) to (180, 500) over 1.2 s, then
	 * jumps it off-screen. After the sequence ends, the next update hides it and schedules the
	 * detach and recycle on the update thread, so the child list is not changed while it is being
	 * updated.
	 */
	GenericPool<Text> MoneyTextPool = new GenericPool<Text>() {

	    @Override
	    protected Text onAllocatePoolItem() {
	    	
	    	return new Text(1000, -1000, resourcesManager.font, "" , 20 , vbom){
	    		Text thisText=this;
	    		boolean isEnded=false;
	    		@Override
	    		public void onAttached(){
	    			isEnded=false;
	    			this.setVisible(true);
	    			this.setAlpha(1f);
	    			this.setScale(1.0f);
					this.clearEntityModifiers();
					this.registerEntityModifier(
							new SequenceEntityModifier(
									new IEntityModifierListener(){
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										}
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											
											isEnded=true;
										}},
										
									new MoveModifier(1.2f,180, 420, 180, 500,EaseElasticOut.getInstance()),
									new MoveModifier(0.1f,180, -100, 180, -200,EaseStrongIn.getInstance())
									)
							);
	    		}

	    		@Override
	    		protected void onManagedUpdate(float pSecondsElapsed) {
	    			super.onManagedUpdate(pSecondsElapsed);
	    			if(isEnded){
	    				this.setVisible(false);
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
			    				thisText.detachSelf();
			    				MoneyTextPool.recyclePoolItem(thisText);
								}});
	    			}
	    		}
			};	    	        
	    }

	};
	
	/**
	 * Same life cycle as MoneyTextPool, but bonus popups start at 1.5 scale and rise from (300,
	 * 300) to (300, 380) over 1.6 s.
	 */
	GenericPool<Text> BounceTextPool = new GenericPool<Text>() {

	    @Override
	    protected Text onAllocatePoolItem() {
	    	
	    	return new Text(1000, -1000, resourcesManager.font, "" , 20 , vbom){
	    		Text thisText=this;
	    		boolean isEnded=false;
	    		@Override
	    		public void onAttached(){
	    			isEnded=false;
	    			this.setVisible(true);
	    			this.setAlpha(1f);
	    			this.setScale(1.5f);
					this.clearEntityModifiers();
					this.registerEntityModifier(
							new SequenceEntityModifier(
									new IEntityModifierListener(){
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										}
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											
											isEnded=true;
										}},
										
									new MoveModifier(1.6f,300, 300, 300, 380,EaseElasticOut.getInstance()),
									new MoveModifier(0.1f,300, -100, 300, -200,EaseStrongIn.getInstance())
									)
							);
	    		}

	    		@Override
	    		protected void onManagedUpdate(float pSecondsElapsed) {
	    			super.onManagedUpdate(pSecondsElapsed);
	    			if(isEnded){
	    				this.setVisible(false);
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
			    				thisText.detachSelf();
			    				BounceTextPool.recyclePoolItem(thisText);
								}});
	    			}
	    		}
			};	    	        
	    }

	};
	
	////////////////////////////////////////////
	//               Archive
	//               Info
	///////////////////////////////////////////
	private void loadRegistryInfo() {
		
		// Reference back to the game scene.
		Registry.sGameScene = this;
		
		// Achievements must exist before the background manager starts, because its save task
		// calls Registry.sPlayerAchievements.
		loadArchiveManager();
		loadBackgroundManager();
	}

	/** Service that periodically issues interval tasks, e.g. saving the player achievements. */
	private void loadBackgroundManager() {
		Registry.sBackgroundManager = new BackgroundManager();
		
		// Add task for Player Profile Saving
		Registry.sBackgroundManager.addTask(new BackgroundManagerIntervalTask(2f) {
			@Override
			public void onTaskDue(float pSecondsElapsed) {
				Registry.sPlayerAchievements.save();
			}
		});
		
		// Start running the service.
		Registry.sBackgroundManager.start();
	}

	/** Sets up the player achievements and their storage connector. */
	private void loadArchiveManager() {
		// The achievements object is rebuilt on every scene creation. The storage connector is
		// created only once and then reused, and sync is called after both exist.
		Registry.sPlayerAchievements = new PlayerAchievements();
		if(Registry.sPlayerStorageConnector == null)
			Registry.sPlayerStorageConnector = new PlayerStorageConnector(resourcesManager.activity);
		
		Registry.sPlayerAchievements.sync();
	}
	
	public void UseSystemNotification(){
		// System Notification style:
		String AchievementText = "Achievement unlocked \"God Like\" congratulations!! Additional 10  GamePoints earned!!";
		userNotifyShort(AchievementText); 
	}
	/**
	 * Toasts must be shown on the Android UI thread, while game callbacks run on the engine's
	 * update thread, so the call is posted there.
	 */
	public void userNotifyShort(final String message) {
		resourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(resourcesManager.activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public void InitArchiveWindow(){
		// Parked off-screen at (1000, 1000) until showArchive slides it in; z-index 999 keeps it
		// above the other HUD items after sorting.
		archiveFrame = new Sprite(1000, 1000, resourcesManager.ArchiveFrameRegion, vbom);
		// Standard alpha blending.
		archiveFrame.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		archiveFrame.setZIndex(999);

		mHud.attachChild(archiveFrame);
		
		//achievement icon
		archiveIcon = new AnimatedSprite(50, 38, resourcesManager.ArchiveItemsTiled, vbom);
		archiveIcon.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		archiveFrame.attachChild(archiveIcon);
		
		// title
		Text archiveTitle= new Text(archiveFrame.getWidth()*0.62f, archiveFrame.getHeight()*0.75f, ResourcesManager.getInstance().fontArchive, "Achievement Unlock", ResourcesManager.getInstance().vbom);
		archiveTitle.setHorizontalAlign(HorizontalAlign.CENTER);
		archiveTitle.setColor(0.31f,0.32f,0.29f);
		archiveFrame.attachChild(archiveTitle);
		// The text has room for 100 characters and wraps by words at 240 px, so longer achievement
		// texts fit inside the frame.
		archiveText= new Text( archiveFrame.getWidth()*0.60f, archiveFrame.getHeight()*0.40f, ResourcesManager.getInstance().fontArchive, "", 100, ResourcesManager.getInstance().vbom);
		archiveText.setHorizontalAlign(HorizontalAlign.CENTER);
		archiveText.setColor(Color.BLUE);
		archiveText.setScale(0.95f);
		
		archiveText.setAutoWrap(AutoWrap.WORDS);
		archiveText.setAutoWrapWidth(220f+20f);
		
		archiveFrame.attachChild(archiveText);
			
		
	}
	/**
	 * archiveType picks the icon tile and must be a valid index into the achievement tiles.
	 * Clearing modifiers restarts the slide if a new achievement arrives mid-show. The frame snaps
	 * to full alpha, slides from x = -160 to 152 at y = 550 in 0.5 s, stays 2 s, and slides back
	 * out in 0.4 s.
	 */
	public void showArchive(int archiveType, String str) {
		
		archiveIcon.setCurrentTileIndex(archiveType);
		archiveText.setText(str);
		
		
		
		archiveFrame.clearEntityModifiers();
		archiveFrame.registerEntityModifier(																			
			new SequenceEntityModifier(
				
				// + Activate Item Group if not visible
				new AlphaModifier(0.01f, 1f, 1f),
				// + Show modifier. 
				new MoveModifier(0.5f, -160.0f, 550f, 152.0f, 550f, EaseSineInOut.getInstance()), 
				//+ Wait for display
				new DelayModifier(2f),
				// - Hide Modifier
				new MoveModifier(0.4f, 152f, 550f, -160.0f, 550f, EaseLinear.getInstance())
			)
		);	
	}
		/**
		 * Ready waits 0.5 s, slides in over 0.7 s, holds 0.4 s and jumps off-screen at 1.61 s. Go
		 * waits exactly 1.61 s, appears at (240, 420), grows from 0.4 to 1.2 while fading out over
		 * 0.8 s, and leaves. The game therefore starts about 2.43 s after this call.
		 */
		private void BeginGame(){

        Sprite ReadyIcon = new Sprite(-250, 240, resourcesManager.ReadyRegion, vbom);
        ReadyIcon.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        ReadyIcon.setZIndex(999);
        mHud.attachChild(ReadyIcon);
        IEntityModifier ReadyModifier = new SequenceEntityModifier(
        		new DelayModifier(0.5f),
				new MoveModifier(0.7f, -100, 420, 240, 420, EaseStrongOut.getInstance()),
				new DelayModifier(0.4f),				
				new MoveModifier(0.01f, 1000, -100, 1000, -100)
        	);
        ReadyIcon.registerEntityModifier(ReadyModifier);
        
        Sprite GoIcon = new Sprite(1000, -100, resourcesManager.GoRegion, vbom);
        GoIcon.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GoIcon.setZIndex(999);
        mHud.attachChild(GoIcon);
        IEntityModifier GoModifier = new SequenceEntityModifier(
        		new DelayModifier(1.61f),
				new MoveModifier(0.01f, 240, 420, 240, 420),
				new ParallelEntityModifier(
						new ScaleModifier(0.8f,0.4f,1.2f,EaseStrongOut.getInstance()),
						new AlphaModifier(0.8f,1f,0f)
										),				
				new MoveModifier(0.01f, 1000, -100, 1000, -100)
        	);
        
        IEntityModifierListener GoListener=new IEntityModifierListener(){		
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) {
				mMyGameWorld.setGameStart(true);
				// The countdown runs only in time mode; classic mode relies on the block budget
				// instead.
				if(levelNumber==2)isTimeGame=true;
				}};
		GoModifier.addModifierListener(GoListener);
        GoIcon.registerEntityModifier(GoModifier);

	}
	
	/**
	 * The value changes at once, but the label is updated only at the peak of the 0.2 s pulse, so
	 * the text lags briefly. Once the time reaches zero or less, the options layer is shown.
	 */
	public void updateTime(int paddingScore){
		timeInt+=paddingScore;
		timeText.registerEntityModifier
									(
										new SequenceEntityModifier(
												new ScaleModifier(0.2f,1f,1.05f,new IEntityModifierListener(){
													@Override
													public void onModifierStarted(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
													}
													@Override
													public void onModifierFinished(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
														timeText.setText(String.valueOf(timeInt));
													}}),
												new ScaleModifier(0.2f,1.05f,1f)
											)
	          				);
		if(timeInt<=0){
			SceneManager.getInstance().showOptionsLayer(true);
		}
	}
	
	/**
	 * score changes at once, so checkLevelStatus sees the new total even before the label updates
	 * at the peak of the 0.2 s pulse.
	 */
	public void updateScore(int paddingScore){
		score+=paddingScore;
		scoreText.registerEntityModifier
									(
										new SequenceEntityModifier(
												new ScaleModifier(0.2f,1f,1.05f,new IEntityModifierListener(){
													@Override
													public void onModifierStarted(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
													}
													@Override
													public void onModifierFinished(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
														scoreText.setText(String.valueOf(score));
													}}),
												new ScaleModifier(0.2f,1.05f,1f)
											)
	          				);
	}
	
	/**
	 * Classic mode only. Every third level (3, 6, 9, …) swaps the background. Up to level 20, the
	 * matching levelInfo entry resets the block budget and target; if no entry matches, both stay
	 * unchanged. Beyond level 20, level_20's budget is used and the target grows by 666 per level;
	 * for example, level 21 gets level_20's target plus 13 986.
	 */
	public void updateLevel(){
		if(isTimeMode==false){
			level++;
			SceneManager.getInstance().showLevelUpLayer(true);
			if((level%3==0))updateBgRegion();
			
			if(level<=20){
				for(levelInfo t:levelInfo.values()){
					if(t.levelNo==level){
						updateBlock(t.MaxBlocks);
						levelScore=t.levelTargetScore;
						levelScoreText.setText("("+String.valueOf(levelScore)+")");
						break;
					}
				}
			}
			else{
				updateBlock(levelInfo.level_20.MaxBlocks);
				levelScore=levelInfo.level_20.levelTargetScore+(level*666);
				levelScoreText.setText("("+String.valueOf(levelScore)+")");
			}
			EnemyManager.getInstance().UpdateLanucherTimes(level);
			levelText.registerEntityModifier
											(
												new SequenceEntityModifier(
														new ScaleModifier(0.2f,1f,1.05f,new IEntityModifierListener(){
															@Override
															public void onModifierStarted(
																	IModifier<IEntity> pModifier,
																	IEntity pItem) {
															}
															@Override
															public void onModifierFinished(
																	IModifier<IEntity> pModifier,
																	IEntity pItem) {
																levelText.setText(String.valueOf(level));
															}}),
														new ScaleModifier(0.2f,1.05f,1f)
													)
							);
		}
	}
	/**
	 * Runs once per second from the scene update handler and advances at most one level per check,
	 * even if the score already passes several targets.
	 */
	public void checkLevelStatus(){
		if(score>=levelScore)updateLevel();
	}
	/**
	 * Each trigger calls UpdateLanucherTimes(44); time mode triggers from the start, classic only
	 * above level 15. Because checks come once a second and need 1.5 s, firing happens about every
	 * 2 s: it fires at 2 s, is skipped at 3 s (1 s since the reset), and fires at 4 s. In classic,
	 * mTime is not reset before level 16, so the first trigger comes at the next check.
	 */
	public void checkLevelByTime(){
		if(isTimeMode){
			if(System.currentTimeMillis()-mTime>=1500){
				EnemyManager.getInstance().UpdateLanucherTimes(44);
				mTime=System.currentTimeMillis();
				}
		}
		else{
			if((System.currentTimeMillis()-mTime>=1500)&&level>15){
				EnemyManager.getInstance().UpdateLanucherTimes(44);
				mTime=System.currentTimeMillis();
			}
		}
	}
	
	/**
	 * Each update moves the emitter to x = -10 at a random height between 10 and 750, so mud blobs
	 * fly in from the left edge. Two to four spawn per second, with at most 15 alive, and each
	 * lives 2–4 s.
	 */
	private void initMUDPSystem(){
		ppe = new  PointParticleEmitter(400, 240){
            @Override
            public void onUpdate(final float pSecondsElapsed) {
                    super.onUpdate(pSecondsElapsed);
                    this.setCenter(-10, MathUtils.random(10,750));
            }
		};

		float slifetime=2f;
		float lifetime=4f;
		
		
		
		particleSystem= new SpriteParticleSystem(ppe, 2f, 4f, 15, resourcesManager.mudRegion, vbom);
		particleSystem.addParticleInitializer(new  BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
		// The blobs move right at 10–300 and vertically between -70 and 80.
		particleSystem.addParticleInitializer(new  VelocityParticleInitializer<Sprite>(10, 300, -70, 80));
		particleSystem.addParticleInitializer(new  AlphaParticleInitializer<Sprite>(1.0f));
		
		// The colour is drawn once when the system is built, so every blob in a scene shares one
		// random tint.
		particleSystem.addParticleInitializer(new  ColorParticleInitializer<Sprite>(MathUtils.random(0, 255)/255f,MathUtils.random(0, 255)/255f,MathUtils.random(0, 255)/255f));
		particleSystem.addParticleInitializer(new  ExpireParticleInitializer<Sprite>(slifetime, lifetime));//寿命
		
		// During the first 3 s of a blob's life, alpha drops from 0.9 to 0.4 and scale from 1 to
		// 0.7.
		particleSystem.addParticleModifier(new  AlphaParticleModifier<Sprite>(0, 3f, 0.9f, 0.4f));//透明
		particleSystem.addParticleModifier(new  ScaleParticleModifier<Sprite>(0, 3f, 1f, 0.7f));//大小
		
		particleSystem.setZIndex(999);
		BackLayer.attachChild(particleSystem);
		
		particleSystem.setParticlesSpawnEnabled(true);
	}

	public void createDeadEffect(float[] x,float[] y,int color){
		new PathModifier.Path(x, y);
	}
	
	/**
	 * Takes a sprite from the pool at (x, y), tracks it in mBoombs and plays its frames once at
	 * 100 ms each.
	 */
	public void createBombEffect(float x,float y){
		AnimatedSprite boom=bombPool.obtainSprite(x, y);
		mBoombs.add(boom);
		boom.animate(100, false, new AnimatedSprite.IAnimationListener(){
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {							
			}
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {					
			}
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
			}
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// Moving the sprite below y = -100 is what marks it for recycling in
				// cleanBombEffect.
				pAnimatedSprite.setPosition(100, -1000);// 发射一次之后消失
		}});
		
		
	}
	/**
	 * Runs on the update thread so the list and the pool are not changed in the middle of an
	 * update. It is called once per second from the scene update handler.
	 */
	public void cleanBombEffect(){
		resourcesManager.engine.runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
				if(mBoombs.size()==0){
					return;
				}			
				for(int i=0;i<mBoombs.size();i++){
					AnimatedSprite boom=mBoombs.get(i);
					if(boom.getY()<-100)
					{
						mBoombs.remove(boom);
						// Stepping the index back keeps the element that shifted into the removed
						// slot from being skipped.
						i--;
						bombPool.recyclePoolItem(boom);
					}
				}
			
			}		
		});
	}
	
	public void InitIce(){
		// A full-screen ice overlay at 88 % alpha. Its z-index of 9999 puts it above every other
		// HUD item, including the archive frame, and it stays hidden until showIce.
		IceFron=new Sprite(240, 400, resourcesManager.icefrontRegion, vbom);
		IceFron.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		IceFron.setAlpha(0.88f);
		IceFron.setZIndex(9999);
		mHud.attachChild(IceFron);
		IceFron.setVisible(false);
		mHud.sortChildren();
	}
	
	/**
	 * Ignored while slow motion is already on. The ice becomes visible and grows from 0 to full
	 * size in 0.3 s, holds 3 s, blinks 5 times for 0.4 s each, and shrinks away in 0.1 s. About
	 * 5.4 s in total, after which slow motion is cleared.
	 */
	public void showIce(){
		
		if(!isSlowMotionActive){
			IceFron.registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.3f,0f,1f,new IEntityModifierListener(){
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					IceFron.setVisible(true);
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					}
					},EaseStrongOut.getInstance()),
					new DelayModifier(3f),
					new LoopEntityModifier(null,5,null,new SequenceEntityModifier(
							//循环
							new AlphaModifier(0.2f,0.88f,0.2f),
					new AlphaModifier(0.2f,0.2f,0.88f)
						)),
					new ScaleModifier(0.1f,1f,0,new IEntityModifierListener(){
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							isSlowMotionActive=false;
							}
					}
					)
					)
					);
			// Set right after the sequence is registered, so the scene runs at half speed from the
			// next frame.
			isSlowMotionActive=true;
		}		
	}
	
	public int getScore(){
		return score;
	}
	public int getLevel(){
		return level;
	}
	public boolean isTimeMode() {
		return isTimeMode;
	}
	/**
	 * Each call uses one block. At 15 or fewer, for example when 16 drops to 15, the counter turns
	 * red and a warning sound plays. At zero or less, the options layer opens.
	 */
	public void updateBlock(){
		// The block budget belongs to the classic mode, as levels do.
		if(isTimeMode)return;
		blockNo-=1;
		blockText.setText(String.valueOf(blockNo));
		if(blockNo<=15){
			blockText.setColor(Color.RED);
		    SFXManager.playDeadBefore(1.0f, 1.0f);
		}
		else
			blockText.setColor(new Color(0.01f,0.81f,0.99f));
		if(blockNo<=0){
			SceneManager.getInstance().showOptionsLayer(true);
		}
	}
	/**
	 * Resets the block budget, as updateLevel does on level-up, and restores the normal counter
	 * colour. It uses blockText, which exists only in classic mode.
	 */
	public void updateBlock(int Max){
		blockNo=Max;
		blockText.setText(String.valueOf(blockNo));
		blockText.setColor(new Color(0.01f,0.81f,0.99f));
		if(blockNo<=0){
			//显示游戏结束弹窗
			SceneManager.getInstance().showOptionsLayer(true);
		}
	}
	
	/**
	 * Swaps the background by reloading images into the existing game background atlas on the UI
	 * thread instead of making new sprites. Regions that already point into that atlas show the
	 * new image.
	 */
	public void updateBgRegion(){
		resourcesManager.activity.runOnUiThread(new Runnable() {
     	 @Override
     	 public void run() {
     		// bgRegionNo cycles 0 → 1 → 2 → 0. Level 3 loads back1_2.png, level 6 loads back1_3.png,
     		// level 9 loads back.png, and level 12 starts over.
     		switch(bgRegionNo){
     			case 0:
     				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
     				// Clearing the atlas sources first means the new file replaces the old image
     				// at (0, 0) instead of being added next to it.
     				resourcesManager.GameBackgroundTextureAtlas.clearTextureAtlasSources();
     				BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.GameBackgroundTextureAtlas, resourcesManager.activity,"back1_2.png", 0, 0);
     				bgRegionNo+=1;
     				break;
     			case 1:
     				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
     				resourcesManager.GameBackgroundTextureAtlas.clearTextureAtlasSources();
     				BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.GameBackgroundTextureAtlas, resourcesManager.activity,"back1_3.png", 0, 0);
     				bgRegionNo+=1;
     				break;
     			case 2:
     				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
     				resourcesManager.GameBackgroundTextureAtlas.clearTextureAtlasSources();
     				BitmapTextureAtlasTextureRegionFactory.createFromAsset(resourcesManager.GameBackgroundTextureAtlas, resourcesManager.activity,"back.png", 0, 0);
     				bgRegionNo=0;
     				break;
     			default:
     				break;
     		}
     		
     	 }
		});
	}
	
}
