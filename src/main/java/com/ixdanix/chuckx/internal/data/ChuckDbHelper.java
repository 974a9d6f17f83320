/*
 * Opens the SQLite file chuck.db at schema version 3. Creating or upgrading the file hands table
 * work to a freshly configured store from ChuckDatabase, and upgradeTables is called without the
 * old or new version numbers.
 */
package com.ixdanix.chuckx.internal.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class ChuckDbHelper extends SQLiteOpenHelper {

    ChuckDbHelper(Context context) {
        super(context, "chuck.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ChuckDatabase.buildDatabase().withDatabase(db).createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ChuckDatabase.buildDatabase().withDatabase(db).upgradeTables();
    }
}
