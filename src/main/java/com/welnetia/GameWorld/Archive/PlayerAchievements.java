package com.welnetia.GameWorld.Archive;

import com.tormefen.activity.Registry;

import java.util.HashSet;

/**
 * The player's unlocked achievements. sync reads them from Registry.sPlayerStorageConnector; save
 * unlocks, stores and announces the ones whose prerequisites are now all satisfied.
 */
public class PlayerAchievements {

    private final HashSet<String> mUnlockedTitles = new HashSet<String>();

    public void sync() {
        mUnlockedTitles.clear();
        for (final PlayerAchievement achievement : Registry.sPlayerStorageConnector.selectAllAchievements()) {
            mUnlockedTitles.add(achievement.getAchievementTitle());
        }
    }

    /**
     * Each achievement is stored and announced once: an unlocked title is never checked again.
     */
    public void save() {
        for (final PlayerAchievementTypes type : PlayerAchievementTypes.values()) {
            if (!mUnlockedTitles.contains(type.mTitle) && isSatisfied(type)) {
                Registry.sPlayerStorageConnector.insertAchievement(type.mTitle);
                mUnlockedTitles.add(type.mTitle);
                Registry.sGameScene.showArchive(type.mTiledNumber, type.mTitle);
            }
        }
    }

    private static boolean isSatisfied(final PlayerAchievementTypes pType) {
        for (final IPlayerAchievementPrerequisite prerequisite : pType.mPlayerAchievementPrerequisites) {
            if (!prerequisite.isSatisfied()) {
                return false;
            }
        }
        return true;
    }
}
