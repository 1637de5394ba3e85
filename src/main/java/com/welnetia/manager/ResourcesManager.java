/*
 * Holds, in one eagerly created shared instance, the engine, activity, camera and vertex buffer
 * manager passed to prepareManager, plus the texture regions and fonts the scenes draw. Each load
 * method sets the asset base path, declares atlases and carves regions out of image assets. It
 * then builds the buildable atlases, which packs the regions, and loads them to the GPU; the
 * public region fields are usable only after that. Splash, menu and game resources load and unload
 * separately. prepareManager must run first, because every load method reads activity or engine.
 */
package com.welnetia.manager;

import android.content.Context;
import android.graphics.Color;

import com.tormefen.activity.GameActivity;
import com.tormefen.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	/**
	 * Created when the class loads; its fields stay null until prepareManager fills them.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public Context context;
	
	public VertexBufferObjectManager vbom;
	
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	
	/**
	 * Both start at 1 and nothing in this class changes them.
	 */
	public float cameraScaleFactorX = 1f;
	public float cameraScaleFactorY = 1f;

	public Font fontArchive;
	public Font font;
	private BitmapTextureAtlas splashTextureAtlas;
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menuOtherAtlas;

	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	public BitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas GameMenuTextureAtals;
	public BuildableBitmapTextureAtlas GuyTextureAtals;
	
	public BuildableBitmapTextureAtlas ArchiveAtlas;
	
	private BuildableBitmapTextureAtlas HelpAtlas1;
	public BuildableBitmapTextureAtlas newToothAtlas;

	/**
	 * Region fields are null until the load method that creates them runs; splash_region returns
	 * to null on unloadSplashScreen.
	 */
	public ITextureRegion splash_region;
	public ITextureRegion menu_background_region;
	public ITextureRegion ShakeBKRegion;
	public ITextureRegion mPlayButtonRegion;
	public ITextureRegion mTimeButtonRegion;
	public ITextureRegion mExitButtonRegion;
	public ITextureRegion mShareButtonRegion;
	
	public ITextureRegion ArchiveButtonRegion;
	
	public ITextureRegion helpButtonRegion;

	public ITextureRegion mGameBackgroundRegion;

	public ITextureRegion BackgroundTimeRegion;
	public ITextureRegion ScoreIconRegion;

	public ITextureRegion GameOverRegion;

	public ITextureRegion mExitMenu;
	public ITextureRegion mRestartMenu;
	public ITextureRegion ButtonRegion;
	public ITiledTextureRegion RedRegion;
	public ITiledTextureRegion GreenRegion;
	public ITiledTextureRegion BlueRegion;
	public ITiledTextureRegion YellowRegion;
	public ITiledTextureRegion WhiteRegion;
	public ITiledTextureRegion OrangeRegion;
	public ITiledTextureRegion ZiRegion;
	public ITiledTextureRegion StoneRegion;
	public ITiledTextureRegion x2Region;
	public ITiledTextureRegion x4Region;
	public ITiledTextureRegion iceRegion;
	public ITiledTextureRegion bombRegion;
	public ITiledTextureRegion TopFlagTiled;

	public ITextureRegion TargetRegion;
	public ITextureRegion mudRegion;
	public ITextureRegion mud2Region;
	public ITiledTextureRegion soundMenuRegion;

	public ITextureRegion ArchiveFrameRegion;
	public ITextureRegion ArchiveLayerFrameRegion;
	public ITextureRegion ArchiveTitleRegion;
	public ITiledTextureRegion ArchiveItemsTiled;
	public ITiledTextureRegion ArchiveStatusRegion;
	public ITiledTextureRegion BombTiled;
	public ITextureRegion timescoreRegion;

	public ITiledTextureRegion Help1Region;
	public ITextureRegion nextButtonRegion;
	public ITextureRegion nextarrowButtonRegion;
	public ITextureRegion returnToGameRegion;

	public ITextureRegion Bottle2Region;
	public ITextureRegion Bottle3Region;
	public ITextureRegion ReadyRegion;
	public ITextureRegion GoRegion;
	public ITextureRegion icefrontRegion;
	public ITextureRegion levelUpRegion;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Graphics load before fonts. Each step sets its own asset base path, so the folders read do
	 * not depend on what ran before.
	 */
	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadToothResources() {
		loadNewGameGraphics();
		loadGameFonts();
	}

	private void loadMenuGraphics() {
		// The base path is static state in the factory and prefixes every following asset name. It
		// must be set before the regions below, and each other load method changes it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

		// Regions on a buildable atlas get their position only when build() packs them, so they
		// cannot be drawn before the build below.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");

		menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ShakeBKRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
		mTimeButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "time.png");
		// Tiled 2 columns by 1 row splits the image into two equal frames; for example, a 200x100
		// image gives two 100x100 tiles.
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
		mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
		mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");

		try {
			// Builder arguments are border spacing, source spacing and source padding; (0, 0, 1)
			// packs images with no spacing and 1 pixel of padding. Build must precede load,
			// because load uploads the packed pixels.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuTextureAtlas.load();
			this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.menuOtherAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			// A packing failure, such as images not fitting the atlas size, is only logged. The
			// remaining build and load calls are skipped, and their regions have no loaded
			// texture.
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {

	}

	private void loadMenuFonts() {

		FontFactory.setAssetBasePath("font/");
		// Each font gets its own 1024x1024 texture to hold its glyphs.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// 36 px anti-aliased white glyphs with a 2 px black stroke; fontArchive below is 18 px
		// white with no stroke.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 36f, true, Color.WHITE, 2, Color.BLACK);
		font.load();

		final ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontArchive = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "fontarchive.ttf", 18f, true, Color.WHITE);
		fontArchive.load();

	}

	private void loadNewGameGraphics() {
		// Switches the base path to gfx/main/, so the Archive/ and help/ names below resolve as
		// subfolders of it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");

		// Plain, non-buildable atlas: the background is placed explicitly at (0,0) and is never
		// built, only loaded in the try block below.
		GameBackgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png", 0, 0);

		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Tiled regions split their image into columns times rows frames. topflag.png at 1x2 gives
		// two frames stacked vertically; the colour images at 3x1 give three frames side by side.
		TopFlagTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "topflag.png", 1, 2);
		GreenRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "green.png", 3, 1);
		RedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "red.png", 3, 1);
		BlueRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "blue.png", 3, 1);
		YellowRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "yellow.png", 3, 1);
		WhiteRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "white.png", 3, 1);
		OrangeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "orange.png", 3, 1);
		ZiRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "zi.png", 3, 1);
		StoneRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "stone.png", 1, 1);
		x2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "x2.png", 1, 1);
		x4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "x4.png", 1, 1);
		iceRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "ice.png", 3, 1);
		bombRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "bomb.png", 1, 1);
		TargetRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "target.png");
		mudRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "comboExplosion.png");
		mud2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "tail.png");

		GameMenuTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		GameOverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "gameover.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menu_select.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menu_reset.png");

		ButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "button.png");

		GuyTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BackgroundTimeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "back1_3.png");
		ScoreIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "hudframe.png");

		ArchiveButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "archiveButton.png");

		ReadyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "ready.png");
		GoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "go.png");

		newToothAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		icefrontRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(newToothAtlas, activity, "icefront.png");
		Bottle2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(newToothAtlas, activity, "back2.png");
		Bottle3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(newToothAtlas, activity, "back3.png");
		levelUpRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(newToothAtlas, activity, "levelup.png");

		// These atlases take the texture manager from engine rather than activity, so both fields
		// must be set by prepareManager.
		ArchiveAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ArchiveFrameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ArchiveAtlas, activity, "Archive/archivelayerf2.png");
		ArchiveLayerFrameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ArchiveAtlas, activity, "Archive/archivelayerf.png");
		ArchiveTitleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ArchiveAtlas, activity, "Archive/achievement.png");
		ArchiveItemsTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ArchiveAtlas, activity, "Archive/archive_items.png", 4, 1);
		ArchiveStatusRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ArchiveAtlas, activity, "Archive/archivestatus.png", 1, 2);
		BombTiled = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ArchiveAtlas, activity, "bombbang.png", 5, 1);
		timescoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ArchiveAtlas, activity, "hudframe_2.png");

		HelpAtlas1 = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Help1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(HelpAtlas1, activity, "help/helpall.png", 2, 1);
		nextButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HelpAtlas1, activity, "help/menu_next.png");
		nextarrowButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HelpAtlas1, activity, "help/nextarrow.png");
		returnToGameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HelpAtlas1, activity, "help/menu.png");

		helpButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HelpAtlas1, activity, "help/helpButton.png");

		// Every buildable atlas is built before it is loaded. The first three are packed with (0,
		// 0, 1), the last three with (0, 1, 1), which adds 1 pixel of spacing between sources. If
		// any build throws, every later step is skipped, including loading the background atlas.
		try {
			this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GameMenuTextureAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GuyTextureAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.EnemyTextureAtlas.load();
			this.GameMenuTextureAtals.load();
			this.GuyTextureAtals.load();
			this.GameBackgroundTextureAtlas.load();
			this.ArchiveAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			this.ArchiveAtlas.load();
			newToothAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			newToothAtlas.load();
			HelpAtlas1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			HelpAtlas1.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	private void loadGameFonts() {

	}

	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The splash uses a 256x256 atlas with plain BILINEAR filtering, unlike the
		// premultiplied-alpha atlases elsewhere; splash.png must fit inside it from (0,0).
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	/**
	 * Valid only after loadSplashScreen, because splashTextureAtlas is null before it and unload
	 * is called on it directly.
	 */
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		splash_region = null;
	}

	/**
	 * Unloads only the background, enemy, game menu and guy atlases. ArchiveAtlas, newToothAtlas
	 * and HelpAtlas1 stay on the GPU, and their regions stay usable. System.gc() only requests a
	 * collection.
	 */
	public void unloadToothTextures() {
		this.GameBackgroundTextureAtlas.unload();
		this.EnemyTextureAtlas.unload();
		this.GameMenuTextureAtals.unload();
		this.GuyTextureAtals.unload();
		System.gc();
	}

	/**
	 * Unloads only menuTextureAtlas, which holds the menu background; menuOtherAtlas and the fonts
	 * stay loaded.
	 */
	public void unloadMenuTextures() {
		menuTextureAtlas.unload();

	}

	/**
	 * Reloads the atlas packed in loadMenuGraphics, so that method must have run once. The regions
	 * keep the positions assigned by that build and draw again after this.
	 */
	public void loadMenuTextures() {
		menuTextureAtlas.load();

	}

	/**
	 * Must run before any load method and before any BaseScene is constructed, since both read
	 * these fields. The values are stored exactly as given, null included.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
	}
}
