/*
 * Adds one row to the history table for each visited page, stamped with the time from the
 * TimeProvider. On every call the database comes from the application component's
 * privacyRepository, cast to DomainStorage, so the component must be built before visit runs.
 */
package app.storage;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.talrefen.adblockplusvpn.App;

import app.di.ApplicationComponent;
import app.preferences.BrowserSettings;
import app.time.TimeProvider;

import history.DomainStorage;

/**
 * Records the pages the browser visits in the history database (table history).
 */
public class HistoryStore {
    public final Application application;
    public final BrowserSettings browserSettings;
    public final TimeProvider timeProvider;

    public HistoryStore(Application application, BrowserSettings browserSettings, TimeProvider timeProvider) {
        this.application = application;
        this.browserSettings = browserSettings;
        this.timeProvider = timeProvider;
    }

    public void visit(String title, String url) {
        if (url == null || url.isEmpty() || url.startsWith("about:") || url.startsWith("file://")) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        // The time is in milliseconds from the injected clock, so a different TimeProvider changes
        // the stamps.
        values.put("time", timeProvider.currentTimeMillis());
        SQLiteDatabase database = ((DomainStorage) ((ApplicationComponent) ((App) application).generatedComponent())
                .privacyRepository.get()).openDatabase();
        // Every visit inserts a new row, so visiting the same URL twice gives two rows with
        // different times; the returned row id is not used.
        database.insert("history", null, values);
    }
}
