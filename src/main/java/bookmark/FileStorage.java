/*
 * Keeps bookmarks in an SQLite database, bookmarks.db at version 1, with one table of
 * auto-numbered id, url and title. addBookmark inserts a row and returns its new id,
 * updateBookmark rewrites the url and title of the row with a given id, and getBookmarks reads all
 * rows in id order. Each call gets the helper's database itself.
 */
package bookmark;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.WebEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import app.backup.BackupManager;

/**
 * The bookmarks database (table bookmark).
 */
public final class FileStorage extends SQLiteOpenHelper implements BackupManager {
    public static final Object lock = new Object();
    public static final KProperty[] PROPERTIES = new KProperty[0];

    public final Application application;

    public FileStorage(Application application) {
        super(application, "bookmarks.db", null, 1);
        this.application = application;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmark (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, title TEXT NOT NULL)");
    }

    /**
     * Nothing to migrate while the constructor passes version 1; raising that number makes
     * SQLiteOpenHelper call this with the old and new versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the database; the caller closes it when done.
     */
    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    public long addBookmark(String title, String url) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        // A null or empty title is replaced by the URL, which keeps the NOT NULL title column
        // filled; insert returns -1 when the row cannot be added.
        values.put("title", title == null || title.isEmpty() ? url : title);
        return getWritableDatabase().insert("bookmark", null, values);
    }

    public void updateBookmark(long id, String title, String url) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        // An id that matches no row changes nothing and raises no error.
        getWritableDatabase().update("bookmark", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** The bookmarks in the order they were added. */
    public List<WebEntry> getBookmarks() {
        List<WebEntry> bookmarks = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("bookmark", new String[]{"id", "url", "title"},
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                bookmarks.add(new WebEntry(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return bookmarks;
    }
}
