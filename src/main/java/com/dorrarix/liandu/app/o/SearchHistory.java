package com.dorrarix.liandu.app.o;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Search keywords kept in the records table of RecordDbHelper (record.db). Every value reaches
 * SQLite as a bound parameter, never inside the SQL text.
 */
public class SearchHistory {

    private final RecordDbHelper helper;

    public SearchHistory(Context context) {
        this.helper = new RecordDbHelper(context.getApplicationContext());
    }

    /**
     * Removes every saved keyword.
     */
    public void clear() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("delete from records");
    }

    /**
     * Keywords that match filter as part of a LIKE pattern ('%' and '_' are wildcards), newest first;
     * an empty filter gives all of them.
     */
    public List<String> find(String filter) {
        String pattern = "%" + (filter == null ? "" : filter) + "%";
        List<String> names = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select name from records where name like ? order by id desc",
                new String[]{pattern});
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    /**
     * Whether exactly this keyword is saved.
     */
    public boolean contains(String name) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id from records where name = ?", new String[]{name});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds a keyword as the newest entry.
     */
    public void save(String name) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{name});
    }
}
