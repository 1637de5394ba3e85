/*
 * Keeps the game's settings and scores in one shared instance backed by the private
 * SharedPreferences file named by MYPREFS. init loads every stored value into fields once,
 * defaulting booleans to true and ints to 0. Getters then read only those in-memory fields. Each
 * setter updates its field and immediately commits the new value through the shared static editor.
 * All instance methods are synchronized, so calls from different threads take turns on the
 * instance. Writing the public int fields directly changes memory only and persists nothing.
 */
package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {
	
	public static final String MYPREFS = "GAME";
	private static final String SHAREGAME = "sharegame";
	
	private static final String SOUND_KEY = "soundKey";
	private static final String SOUND_SWITCH = "soundswitch";
	private static final String MUSIC_SWITCH = "musicswitch";
	private static final String FIRESTGAME = "firstgame";
	private static final String LEVELTYPE = "leveltype";
	private static final String BESTSCORE = "bestscore";
	private static final String CLASSICBEST = "classicbest";
	
	private boolean mSoundEnabled;
	/**
	 * These start as true so the switches read as on even before init runs.
	 */
	private boolean mSoundSwitch = true;
	private boolean mMusicSwitch = true;
	public int firstGame;
	public int leveltype;
	public int bestscore;
	public int classicbestScore;
	public int score;
	public int ShareGame;
	public boolean isfulladshowed;

	public static SharedPreferences gamePreferences;
	public static SharedPreferences.Editor editor;
	
	private static GameData INSTANCE;
	
	public GameData(){}
	
	/**
	 * Lazily creates the shared instance on first call; synchronized so two threads cannot each
	 * create one.
	 */
	public static synchronized GameData getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new GameData();
		}
		return INSTANCE;
	}
	
	/**
	 * The loading runs only while the static gamePreferences is still null. The first call
	 * anywhere fills the fields; later calls do nothing, even with another Context. Setters must
	 * not run before it, since editor is null until then.
	 */
	public synchronized void init(Context pContext)
	{
		if (gamePreferences == null)
		{
			gamePreferences =  pContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
			editor = gamePreferences.edit();
			mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
			mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
			mMusicSwitch= gamePreferences.getBoolean(MUSIC_SWITCH, true);
			bestscore = gamePreferences.getInt(BESTSCORE, 0);
			classicbestScore = gamePreferences.getInt(CLASSICBEST, 0);
			firstGame = gamePreferences.getInt(FIRESTGAME, 0);
			leveltype = gamePreferences.getInt(LEVELTYPE, 0);
			ShareGame = gamePreferences.getInt(SHAREGAME, 0);
			// score and isfulladshowed are never stored; they are reset to 0 and false only on
			// this first init.
			score = 0;
			isfulladshowed =false;
		}
	}
	
	/**
	 * Returns the flag stored under SOUND_KEY (true when nothing was saved yet), the same flag
	 * setSoundMuted writes.
	 */
	public synchronized boolean isSoundMuted()
	{
		return mSoundEnabled;
	}
	
	public synchronized boolean getmSoundSwitch()
	{
		return mSoundSwitch;
	}
	
	public synchronized boolean getmMusicSwitch()
	{
		return mMusicSwitch;
	}
	
	public synchronized int getFirstGame()
	{
		return firstGame;
	}
	
	public synchronized int getLeveltype()
	{
		return leveltype;
	}
	
	public synchronized int getBestScore()
	{
		return bestscore;
	}
	
	public synchronized int getClassicbestScore()
	{
		return classicbestScore;
	}
	
	public synchronized int getShareGame()
	{
		return ShareGame;
	}
	
	public synchronized void setSoundMuted(boolean pEnableSound)
	{
		mSoundEnabled = pEnableSound;
		editor.putBoolean(SOUND_KEY, mSoundEnabled);
		// commit writes to disk synchronously on the calling thread before returning.
		editor.commit();
	}	
	
	public synchronized void setmSoundSwitch(boolean sound)
	{
		mSoundSwitch = sound;
		editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
		editor.commit();
	}
	
	public synchronized void setmMusicSwitch(boolean music)
	{
		mMusicSwitch = music;
		editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
		editor.commit();
	}
	
	public synchronized void setFirstGame(int pfirstgame)
	{
		firstGame = pfirstgame;
		editor.putInt(FIRESTGAME, firstGame);
		editor.commit();
	}
	
	public synchronized void setLeveltype(int pleveltype)
	{
		leveltype = pleveltype;
		editor.putInt(LEVELTYPE, leveltype);
		editor.commit();		
	}
	
	/**
	 * Overwrites the stored best unconditionally, even with a lower value, so the caller has to
	 * compare against getBestScore first.
	 */
	public synchronized void saveBestScore(int pbest)
	{
		bestscore = pbest;
		editor.putInt(BESTSCORE, bestscore);
		editor.commit();
	}
	
	public synchronized void saveClassicBest(int pbest)
	{
		classicbestScore = pbest;
		editor.putInt(CLASSICBEST, classicbestScore);
		editor.commit();
	}
	
	public synchronized void setShareGame(int psharegame)
	{
		ShareGame = psharegame;
		editor.putInt(SHAREGAME, ShareGame);
		editor.commit();		
	}

}
