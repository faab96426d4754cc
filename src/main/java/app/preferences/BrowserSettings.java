package app.preferences;

import android.app.Application;
import io.reactivex.rxjava3.core.Single;
import network.HttpCache;
import v4.AdBlockSettings;

/**
 * The browser-wide services that the search field and the stores share.
 */
public class BrowserSettings {
    public final Application application;
    public final HttpCache httpCache;
    public final AdBlockSettings userPreferences;
    public final Single okHttpClient;

    public BrowserSettings(Application application, HttpCache httpCache, AdBlockSettings userPreferences, Single okHttpClient) {
        this.application = application;
        this.httpCache = httpCache;
        this.userPreferences = userPreferences;
        this.okHttpClient = okHttpClient;
    }
}
