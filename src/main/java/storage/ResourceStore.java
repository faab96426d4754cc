/*
 * Opens the SQLite file rules.db at schema version 1 with one rules table. Each row holds a
 * pattern, the filter and content types, the party setting, a site list and a response value. The
 * class also stands as the ResourceLoader implementation.
 */
package storage;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


import app.resources.ResourceLoader;

/**
 * The ad-block rules database (table rules).
 */
public final class ResourceStore extends SQLiteOpenHelper implements ResourceLoader {
    public static final Object lock = new Object();
    public final Application application;

    public ResourceStore(Application application) {
        super(application, "rules.db", null, 1);
        this.application = application;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE rules (pattern TEXT NOT NULL, filter_type INTEGER NOT NULL, content_type INTEGER NOT NULL, third_party INTEGER NOT NULL, domain_map TEXT NOT NULL, response INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the writable connection; SQLiteOpenHelper creates the table the first time the file
     * is opened.
     */
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}
