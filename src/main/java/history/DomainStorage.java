/*
 * Opens the SQLite file history.db at schema version 1 and creates a history table with an
 * autoincrement id, a required url and time, and an optional title. The class also stands as the
 * PrivacyRepository implementation, and openDatabase hands callers the writable connection.
 */
package history;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.reflect.KProperty;

import app.privacy.PrivacyRepository;

/**
 * The history database (table history).
 */
public final class DomainStorage extends SQLiteOpenHelper implements PrivacyRepository {
    public static final Object lock = new Object();
    public static final KProperty[] PROPERTIES = new KProperty[0];

    public final Application application;

    public DomainStorage(Application application) {
        super(application, "history.db", null, 1);
        this.application = application;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, title TEXT, time INTEGER NOT NULL)");
    }

    /**
     * Nothing changes on upgrade, so a higher version keeps the old table as it is.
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
