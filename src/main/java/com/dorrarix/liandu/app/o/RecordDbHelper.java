/*
 * Opens or creates the SQLite file record.db at schema version 1. On first creation it builds a
 * records table with an auto-incrementing integer id and a name column declared varchar(200).
 */
package com.dorrarix.liandu.app.o;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordDbHelper extends SQLiteOpenHelper {

    private static String dbName = "record.db";
    private static Integer dbVersion = 1;

    public RecordDbHelper(Context context) {
        super(context, dbName, null, dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table records(" +
                "id integer primary key autoincrement," +
                "name varchar(200))";
        db.execSQL(sql);
    }

    /**
     * Nothing is migrated on a version change, so raising dbVersion leaves an existing records
     * table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
