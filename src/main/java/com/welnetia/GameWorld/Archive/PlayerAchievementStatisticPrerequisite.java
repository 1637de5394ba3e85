/*
 * Decides whether one live game value has passed a threshold, with mRequiredType picking the
 * source: 1 removed blocks and 3 bombed blocks from the game world, 2 the current scene score, 4
 * the saved shared-game count. The test is strict, so a threshold of 5 needs a value above 5. Any
 * other type is never satisfied.
 */
package com.welnetia.GameWorld.Archive;

import com.welnetia.base.GameData;
import com.tormefen.activity.Registry;

public class PlayerAchievementStatisticPrerequisite implements IPlayerAchievementPrerequisite {

    /**
     * This name is stored, but isSatisfied reads only the type and the value.
     */
    final String mStatisticName;
    final int mRequiredValue;
	final int mRequiredType;

    public PlayerAchievementStatisticPrerequisite( final String pStatisticName, final int pRequiredValue, final int pRequiredType) {
        this.mStatisticName = pStatisticName;
        this.mRequiredValue = pRequiredValue;
		this.mRequiredType = pRequiredType;
    }

    @Override
    public boolean isSatisfied() {
		if(this.mRequiredType == 1){ // Removed blocks
			return (Registry.sGameWorld.getRemovedBlocks() > this.mRequiredValue);
		} else if(this.mRequiredType == 2){ // Score
			return (Registry.sGameScene.getScore() > this.mRequiredValue);
		} else if(this.mRequiredType == 3){ // Bombed blocks
			return (Registry.sGameWorld.getBombBlocks() > this.mRequiredValue);
		} else if(this.mRequiredType == 4){ // Shared games
			return (GameData.getInstance().getShareGame() > this.mRequiredValue);
		}
		else{
			return false;
		}
    }
	public int getmRequiredType(){
		return this.mRequiredType;
	}

}
