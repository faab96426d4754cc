/*
 * Opens the SQLite file downloads.db at schema version 1 and creates a download table with an
 * autoincrement id, a required url and title, and an optional size. The class also stands as the
 * CookieManager2 implementation, and openDatabase hands callers the writable connection.
 */
package download;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.reflect.KProperty;

import app.cookies.CookieManager2;

/**
 * The downloads database (table download).
 */
public final class CookieStore extends SQLiteOpenHelper implements CookieManager2 {
    public static final Object lock = new Object();
    public static final KProperty[] PROPERTIES = new KProperty[0];

    public final Application application;

    public CookieStore(Application application) {
        super(application, "downloads.db", null, 1);
        this.application = application;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, title TEXT NOT NULL, size TEXT)");
    }

    /**
     * Nothing changes on upgrade, so raising the version in the constructor leaves the old table
     * as it is.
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
}
