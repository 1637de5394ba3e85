package com.tormefen.activity;

import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.GameWorld.BGManager.BackgroundManager;
import com.welnetia.scene.GameScene;

/**
 * Shared references to the running game. GameScene.createScene sets the scene, world, achievements
 * and background manager; the storage connector is made once and kept across scenes.
 */
public class Registry {
    public static GameScene sGameScene;
    public static GameWorld sGameWorld;
    public static BackgroundManager sBackgroundManager;
    public static PlayerAchievements sPlayerAchievements;
    public static PlayerStorageConnector sPlayerStorageConnector;
}
