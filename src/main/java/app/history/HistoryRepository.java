/*
 * Holds what history handling needs: the application, browser settings, a time provider and the
 * ad-block settings. The constructor only stores them.
 */
package app.history;

import android.app.Application;
import app.preferences.BrowserSettings;
import app.time.TimeProvider;
import app.settings.AdBlockSettings;

/**
 * The visit history as the browser sees it.
 */
public class HistoryRepository {
    public final Application application;
    public final BrowserSettings browserSettings;
    /**
     * History code reads the current time through this provider, not from the system clock
     * directly.
     */
    public final TimeProvider timeProvider;
    public final AdBlockSettings userPreferences;

    public HistoryRepository(Application application, BrowserSettings browserSettings, TimeProvider timeProvider, AdBlockSettings userPreferences) {
        this.application = application;
        this.browserSettings = browserSettings;
        this.timeProvider = timeProvider;
        this.userPreferences = userPreferences;
    }
}
