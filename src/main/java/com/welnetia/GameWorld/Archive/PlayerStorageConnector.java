/*
 * Keeps the unlocked achievement titles in one SQLite table, which SQLiteOpenHelper creates the
 * first time the database opens. PlayerAchievements.sync reads every row through
 * selectAllAchievements, and save adds each newly unlocked title through insertAchievement.
 */
package com.welnetia.GameWorld.Archive;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tormefen.activity.GameActivity;

import java.util.ArrayList;

/**
 * Store of the unlocked achievements: one SQLite table holding their titles.
 */
public class PlayerStorageConnector extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "player.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_ACHIEVEMENTS = "achievements";
    private static final String COLUMN_TITLE = "title";

    public PlayerStorageConnector(final GameActivity pActivity) {
        super(pActivity, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase pDatabase) {
        // The title is the primary key, so a title can be stored only once; inserting the same
        // title again makes SQLiteDatabase.insert return -1 instead of throwing.
        pDatabase.execSQL("CREATE TABLE " + TABLE_ACHIEVEMENTS + " (" + COLUMN_TITLE + " TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase pDatabase, final int pOldVersion, final int pNewVersion) {
        // There is only version 1.
    }

    public ArrayList<PlayerAchievement> selectAllAchievements() {
        final ArrayList<PlayerAchievement> achievements = new ArrayList<PlayerAchievement>();
        // With no selection, grouping or order, the query reads every row in the order SQLite
        // returns them; an empty table gives an empty list.
        final Cursor cursor = getReadableDatabase().query(TABLE_ACHIEVEMENTS, new String[] { COLUMN_TITLE }, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                achievements.add(new PlayerAchievement(cursor.getString(0)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return achievements;
    }

    public void insertAchievement(final String pTitle) {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_TITLE, pTitle);
        getWritableDatabase().insert(TABLE_ACHIEVEMENTS, null, values);
    }
}
