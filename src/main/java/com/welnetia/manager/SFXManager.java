/*
 * Loads the game's background music and fifteen sound effects from the "sfx/" assets when the
 * singleton is built on first use of the class. Every effect goes through one play helper that
 * checks a mute flag. The sound and music mute flags start from the on/off switches stored in
 * GameData. When changed through the setters or toggles, each flag is written back there as its
 * inverse. ResourcesManager must already hold its engine, activity and context before this class
 * is first touched.
 */
package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager
{
	// ===========================================================
	// Fields
	// ===========================================================
	private static final SFXManager INSTANCE = new SFXManager();
	  
	/**
	 * These static fields have no initializers, so class initialization does not reset the values
	 * the constructor assigned while building INSTANCE; giving them one would wipe the loaded
	 * assets.
	 */
	private static Music mMusic;
	  
	private static Sound mClick;
	private static Sound mBomb;
	private static Sound mBomb2;
	  
	private static Sound mMove1;
	private static Sound mMove2;
	private static Sound mMove3;
	private static Sound mMove4;
	private static Sound mMove5;
	private static Sound mMove6;
	private static Sound mMove7;
	  
	private static Sound mTool1;
	private static Sound mTool2;
	private static Sound mTool3;
	
	private static Sound mIce;
	private static Sound mDeadBefore;
	
	/**
	 * Both start muted, but the constructor replaces them from the stored switches.
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;
	
	// ===========================================================
	// Methods
	// ===========================================================

	public static SFXManager getInstance()
	{
		return INSTANCE;
	}
	
	public SFXManager()
	{
		//---MUSIC---//
		MusicFactory.setAssetBasePath("sfx/");

		// If the music asset fails to load, the error is only logged, and mMusic stays null on
		// first construction for every music method below.
		try 
		{
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);
		} 
		catch (final IOException e) 
		{
			Debug.e(e);
		}
	  
		//---SOUND---// 	  
		SoundManager m = ResourcesManager.getInstance().engine.getSoundManager();
		SoundFactory.setAssetBasePath("sfx/");

		// All sounds share one try block, so a failure on one file logs and skips the rest, and
		// those later in the list stay unassigned.
		try 
		{
			mClick = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "click.ogg");
			mBomb = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "bomb.ogg");
			mBomb2 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "bomb2.ogg");
			mMove1 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "move1.ogg");
			mMove2 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "move2.ogg");
			mMove3 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "move3.ogg");
			mMove4 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "move4.ogg");
			mMove5 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "move5.ogg");
			mMove6 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "move6.ogg");
			mMove7 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "move7.ogg");
			mTool1 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "tool1.ogg");
			mTool2 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "tool2.ogg");
			mTool3 = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "tool3.ogg");
			mIce = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "ice.ogg");
			mDeadBefore = SoundFactory.createSoundFromAsset(m, ResourcesManager.getInstance().activity, "deadbefore.ogg");
		}
		catch (final IOException e) 
		{
		    Debug.e(e);
		}
		
		// GameData is initialised with the context before its switches are read below.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		
		// A stored switch of true means on, so each muted flag is the inverse of its switch.
		if(GameData.getInstance().getmMusicSwitch()){
			mMusicMuted=false;
		}
		else{
			mMusicMuted=true;
		}
		if(GameData.getInstance().getmSoundSwitch()){
			mSoundsMuted=false;
		}
		else{
			mSoundsMuted=true;
		}
	}
	  	  
	// ###############################################################################
	 
	private static void setVolumeForAllSounds(final float pVolume)
	{
	  	// Only the click sound's volume changes here. playSound sets each sound's volume again
	  	// from its argument before playing, so the mute flag is what silences effects.
	  	mClick.setVolume(pVolume);
	}
	 
	// Sound
	public static boolean isSoundMuted()
	{
	  	return getInstance().mSoundsMuted;
	}
	 
	public static void setSoundMuted(final boolean pMuted)
	{
		getInstance().mSoundsMuted = pMuted;
		// Example: pMuted true gives volume 0 and stores switch false; pMuted false gives volume 1
		// and stores switch true.
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
		GameData.getInstance().setmSoundSwitch(!pMuted);
	}

	public static boolean toggleSoundMuted()
	{
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
		
		GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
		// Returns the new state: starting unmuted, one call mutes, stores switch false and returns
		// true.
		return getInstance().mSoundsMuted;
	}
	 
	// Music
	public static boolean isMusicMuted()
	{
	  	return getInstance().mMusicMuted;
	}
	 
	public static void setMusicMuted(final boolean pMuted)
	{
		getInstance().mMusicMuted = pMuted;
		// Muting pauses the track instead of zeroing its volume, and unmuting continues it through
		// play.
		if (getInstance().mMusicMuted)
		{
			mMusic.pause();
			
		}
		else 
		{
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!pMuted);
	}

	public static boolean toggleMusicMuted()
	{
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if (getInstance().mMusicMuted)
		{
			mMusic.pause();
		}
		else 
		{
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
		return getInstance().mMusicMuted;
	}

	// ###############################################################################
  
	public static void playMusic()
	{
		// Ignores the music mute flag, unlike resumeMusic.
		mMusic.play();
	}

	public static void pauseMusic()
	{
		mMusic.pause();
	}
	
	public static void resumeMusic()
	{
		// Only resumes when music is unmuted, so a muted track stays paused when this is called.
		if (!isMusicMuted())
			mMusic.resume();
	}
  
	public static float getMusicVolume()
	{
	  	return mMusic.getVolume();
	}
	 
	public static void setMusicVolume(float pVolume)
	{
	  	// Changes the track's volume without touching the mute flag, which works by pausing.
	  	mMusic.setVolume(pVolume);
	}

	// ===========================================================
	// Play methods
	// ===========================================================
  
	public static void playClick(final float pRate, final float pVolume)
	{
	  	// Each play method below passes its own Sound to playSound with the caller's rate and
	  	// volume.
	  	playSound(mClick, pRate, pVolume);
	}
	
	public static void playBomb(final float pRate, final float pVolume)
	{
	  	playSound(mBomb, pRate, pVolume);
	}

	public static void playBomb2(final float pRate, final float pVolume)
	{
	  	playSound(mBomb2, pRate, pVolume);
	}
	
	public static void playMove1(final float pRate, final float pVolume)
	{
	  	playSound(mMove1, pRate, pVolume);
	}
	
	public static void playMove2(final float pRate, final float pVolume)
	{
	  	playSound(mMove2, pRate, pVolume);
	}

	public static void playMove3(final float pRate, final float pVolume)
	{
	  	playSound(mMove3, pRate, pVolume);
	}
	
	public static void playMove4(final float pRate, final float pVolume)
	{
	  	playSound(mMove4, pRate, pVolume);
	}
	
	public static void playMove5(final float pRate, final float pVolume)
	{
	  	playSound(mMove5, pRate, pVolume);
	}
	
	public static void playMove6(final float pRate, final float pVolume)
	{
	  	playSound(mMove6, pRate, pVolume);
	}
	
	public static void playMove7(final float pRate, final float pVolume)
	{
	  	playSound(mMove7, pRate, pVolume);
	}
	
	public static void playTool1(final float pRate, final float pVolume)
	{
	  	playSound(mTool1, pRate, pVolume);
	}
	
	public static void playTool2(final float pRate, final float pVolume)
	{
	  	playSound(mTool2, pRate, pVolume);
	}
	
	public static void playTool3(final float pRate, final float pVolume){
		playSound(mTool3, pRate, pVolume);
	}
	
	public static void playIce(final float pRate,final float pVolume){
		playSound(mIce, pRate, pVolume);
	}
	public static void playDeadBefore(final float pRate,final float pVolume){
		playSound(mDeadBefore, pRate, pVolume);
	}
	
	// ###############################################################################
  
	private static void playSound(final Sound pSound, final float pRate, final float pVolume)
	{
	  	// When sounds are muted, nothing is set or played, so the Sound keeps its previous rate
	  	// and volume.
	  	if (!isSoundMuted())
	  	{
			// Rate and volume are stored on the shared Sound object, so they stay in effect until
			// the next play call sets them again.
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
	  	}
	}
}
