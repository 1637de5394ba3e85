/*
 * A condition that must hold before PlayerAchievements.save unlocks an achievement.
 */
package com.welnetia.GameWorld.Archive;

public interface IPlayerAchievementPrerequisite {

    boolean isSatisfied();
}
