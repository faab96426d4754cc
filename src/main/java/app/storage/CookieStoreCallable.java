/*
 * Loads the url and title of every row in the download table of the CookieStore's database into
 * WebItem objects, newest id first. The index is stored, but the query is the same for every
 * value, and an empty table gives an empty list.
 */
package app.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.WebItem;

import download.CookieStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the downloads store; index 0 loads every download, newest first.
 */
public final class CookieStoreCallable implements Callable<List<WebItem>> {
    public final CookieStore store;
    public final int index;

    public CookieStoreCallable(CookieStore store, int index) {
        this.store = store;
        this.index = index;
    }

    @Override
    public List<WebItem> call() {
        List<WebItem> entries = new ArrayList<>();
        SQLiteDatabase database = store.openDatabase();
        // Columns are read by position, 0 for url and 1 for title, so they must match the order in
        // this projection; try-with-resources closes the cursor, while the database handle stays
        // with the store.
        try (Cursor cursor = database.query("download", new String[]{"url", "title"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                entries.add(new WebItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return entries;
    }
}
