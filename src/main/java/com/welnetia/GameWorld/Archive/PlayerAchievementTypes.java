/*
 * Catalog of achievements. Each constant carries a title, a description, a tile number, game
 * points, an archive type and its prerequisites. Lookups by title scan every constant in
 * declaration order.
 */
package com.welnetia.GameWorld.Archive;

public enum PlayerAchievementTypes {

	/**
	 * Arguments are title, description, tile number, points, archive type and prerequisite. The
	 * archive type equals the prerequisite's required type (1 removed blocks, 2 score, 3 bombs, 4
	 * shares). Because that check is strict, Remove_5 needs more than 5 removed blocks.
	 */
	Remove_5("Remove 5 Blocks", "5 blocks removed", 0, 1, 1, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.REMOVE_BLOCKS.mName, 5, 1)),
	Remove_8("Remove 8 Blocks", "8 blocks removed", 0, 1, 1, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.REMOVE_BLOCKS.mName, 8, 1)),
	Remove_12("Remove 12 Blocks", "12 blocks removed", 0, 1, 1, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.REMOVE_BLOCKS.mName, 12, 1)),
	Remove_15("Remove 15 Blocks", "15 blocks removed", 0, 1, 1, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.REMOVE_BLOCKS.mName, 15, 1)),
	Remove_20("Remove 20 Blocks", "20 blocks removed", 0, 1, 1, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.REMOVE_BLOCKS.mName, 20, 1)),
	/**
	 * The score tiers use tile 2 and type 2, compared against the current scene score: High_500 is
	 * met only once the score exceeds 500.
	 */
	High_500("500 Score Win", "500 points scored at Once", 2, 1, 2, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.HIGH_SCORE.mName, 500, 2)),
	High_1800("1800 Score Win", "1800 points scored at Once", 2, 1, 2, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.HIGH_SCORE.mName, 1800, 2)),
	High_3600("3600 Score Win", "3600 points scored at Once", 2, 1, 2, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.HIGH_SCORE.mName, 3600, 2)),
	High_7700("7700 Score Win", "7700 points scored at Once", 2, 1, 2, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.HIGH_SCORE.mName, 7700, 2)),
	High_10800("10800 Score Win", "10800 points scored at Once", 2, 1, 2, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.HIGH_SCORE.mName, 10800, 2)),
	/**
	 * Share_Game compares against the saved shared-game count, so it is met once that count
	 * exceeds 10.
	 */
	Share_Game("Share Your Score", "Share Your Score with 10 friends", 0, 1, 4, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.SHARE_GAME.mName, 10, 4)),
	/**
	 * The bomb tiers use tile 1 and type 3 and read the world's bombed-block count.
	 */
	Bomb_5("Bomb 5 Blocks", "Destroy over 5 blocks with one bomb", 1, 1, 3, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.BOMB.mName, 5, 3)),
	Bomb_8("Bomb 8 Blocks", "Destroy over 8 blocks with one bomb", 1, 1, 3, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.BOMB.mName, 8, 3)),
	Bomb_12("Bomb 12 Blocks", "Destroy over 12 blocks with one bomb", 1, 1, 3, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.BOMB.mName, 12, 3)),
	Bomb_16("Bomb 16 Blocks", "Destroy over 16 blocks with one bomb", 1, 1, 3, new PlayerAchievementStatisticPrerequisite(PlayerStatisticTypes.BOMB.mName, 16, 3));

    public final String mTitle;
    public final String mDescription;
	public final int mTiledNumber;
    public final int mGamePoints;
    public final int mArchiveType;

    /**
     * Varargs array: every constant listed passes exactly one prerequisite.
     */
    public final IPlayerAchievementPrerequisite[] mPlayerAchievementPrerequisites;

    /**
     * The stored tile number and archive type come from separate arguments, so the enum constants
     * keep them consistent with each other.
     */
    private PlayerAchievementTypes(final String pTitle, final String pDescription,final int pTiledNumber, final int pGamePoints, final int pArchiveType,final IPlayerAchievementPrerequisite... pPlayerAchievementPrerequisites) {
        this.mTitle = pTitle;
        this.mDescription = pDescription;
        this.mGamePoints = pGamePoints;
        this.mPlayerAchievementPrerequisites = pPlayerAchievementPrerequisites;
		this.mTiledNumber = pTiledNumber;
		this.mArchiveType = pArchiveType;
    }

    /**
     * Returns the first exact, case-sensitive title match. No two listed titles are equal, so at
     * most one constant matches. An unknown title gives 0 points.
     */
    public static int getAchievementGamePointsByTitle(final String pTitle) {
        for(final PlayerAchievementTypes t : PlayerAchievementTypes.values()) {
            if(t.mTitle.equals(pTitle)) {
                return t.mGamePoints;
            }
        }
        return 0;
    }

    /**
     * An unknown title gives null, so callers that use the result as text must handle that case.
     */
    public static String getAchievementDescriptionByTitle(final String pTitle) {
        for(final PlayerAchievementTypes t : PlayerAchievementTypes.values()) {
            if(t.mTitle.equals(pTitle)) {
                return t.mDescription;
            }
        }
        return null;
    }

}
