/*
 * Names and descriptions for tracked statistics, written as MessageFormat patterns in which {0}
 * marks a number. SHARE_GAME is the only pattern without a placeholder.
 */
package com.welnetia.GameWorld.Archive;

import java.text.MessageFormat;

public enum PlayerStatisticTypes {

	REMOVE_BLOCKS("Remove {0} Blocks", "{0} blocks removed"),
	HIGH_SCORE("{0} Score Completed", "{0} points scored at once"),
	SHARE_GAME("Share Game", "Share Your Score with Friends"),
	BOMB("Bomb {0} Blocks", "Destroy over {0} blocks with one bomb");

    public final String mName;
    public final String mDescription;

    private PlayerStatisticTypes(final String pName, final String pDescription) {
        this.mName = pName;
        this.mDescription = pDescription;
    }

    /**
     * No arguments are supplied, so MessageFormat leaves placeholders as written: REMOVE_BLOCKS
     * gives "Remove {0} Blocks".
     */
    public final static String getStatisticName(final PlayerStatisticTypes pPlayerStatisticTypes) {
		return MessageFormat.format(pPlayerStatisticTypes.mName, null);
    }
}
