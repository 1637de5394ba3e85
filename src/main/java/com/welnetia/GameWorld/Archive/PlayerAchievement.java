/*
 * Holds one stored achievement's title; PlayerStorageConnector builds one per table row, and
 * PlayerAchievements reads the title into its set.
 */
package com.welnetia.GameWorld.Archive;

/**
 * One unlocked achievement as stored by PlayerStorageConnector.
 */
public class PlayerAchievement {

    private final String mAchievementTitle;

    public PlayerAchievement(final String pAchievementTitle) {
        this.mAchievementTitle = pAchievementTitle;
    }

    public String getAchievementTitle() {
        return mAchievementTitle;
    }
}
