/*
 * Keeps the user's blocklists in the SQLite database blocklists.db, one row per list in table
 * blocklist. getAll turns every row, ordered by id, into an AdBlockEntity; insertOrUpdate writes
 * an entity back, with id 0 marking one not yet stored; delete removes the row with the entity's
 * id.
 */
package app.adblock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import adblock.AdBlockEntity;
import app.settings.AdBlockSettings;

/**
 * The user's blocklists (table blocklist).
 */
public final class CustomPreferences extends SQLiteOpenHelper {
    public AdBlockSettings adBlockSettings;

    public CustomPreferences(Context context) {
        super(context, "blocklists.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids start at 1 and are not reused, so id 0 never names a stored row.
        db.execSQL("CREATE TABLE blocklist (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, "
                + "title TEXT NOT NULL, enabled INTEGER NOT NULL, last_update INTEGER NOT NULL, last_modified TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<AdBlockEntity> getAll() {
        List<AdBlockEntity> lists = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("blocklist",
                new String[]{"id", "url", "title", "enabled", "last_update", "last_modified"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                lists.add(new AdBlockEntity(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3) != 0, cursor.getLong(4), cursor.getString(5)));
            }
        }
        return lists;
    }

    /**
     * Stores a blocklist: a new one (id 0) is added and gets its id, a known one is updated.
     * Returns the id.
     */
    public int insertOrUpdate(AdBlockEntity entity) {
        ContentValues values = new ContentValues();
        values.put("url", entity.url);
        // A null title is stored as an empty string, since the column is NOT NULL.
        values.put("title", entity.title == null ? "" : entity.title);
        values.put("enabled", entity.enabled ? 1 : 0);
        values.put("last_update", entity.lastUpdate);
        values.put("last_modified", entity.lastModified);
        SQLiteDatabase db = getWritableDatabase();
        if (entity.id == 0) {
            // insert returns the new row id, or -1 on error, which then becomes the entity's id.
            entity.id = (int) db.insert("blocklist", null, values);
        } else {
            // When no row has this id, nothing is written, yet the id is still returned.
            db.update("blocklist", values, "id = ?", new String[]{String.valueOf(entity.id)});
        }
        return entity.id;
    }

    public void delete(AdBlockEntity entity) {
        getWritableDatabase().delete("blocklist", "id = ?", new String[]{String.valueOf(entity.id)});
    }
}
