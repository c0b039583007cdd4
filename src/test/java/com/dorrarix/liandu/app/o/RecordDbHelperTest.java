package com.dorrarix.liandu.app.o;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordDbHelperTest {
    @Test
    public void recordsTableNumbersEachSavedName() {
        RecordDbHelper helper = new RecordDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        for (String name : new String[] {"bitcoin", "ether"}) {
            ContentValues values = new ContentValues();
            values.put("name", name);
            db.insert("records", null, values);
        }
        try (Cursor c = db.rawQuery("select id, name from records order by id", null)) {
            assertEquals(2, c.getCount());
            c.moveToLast();
            assertEquals(2, c.getInt(0));
            assertEquals("ether", c.getString(1));
        }
        helper.close();
    }
}
