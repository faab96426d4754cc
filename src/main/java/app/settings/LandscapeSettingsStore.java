/*
 * Holds the preferences file and the shared SettingsPreferences for landscape orientation; the
 * constructor only stores them, and this class reads no setting itself.
 */
package app.settings;

import android.content.SharedPreferences;

/**
 * Settings that apply in landscape orientation.
 */
public class LandscapeSettingsStore {
    public static final Object lock = new Object();

    public final SharedPreferences preferences;
    public final SettingsPreferences settingsPreferences;

    public LandscapeSettingsStore(SharedPreferences preferences, SettingsPreferences settingsPreferences) {
        this.preferences = preferences;
        this.settingsPreferences = settingsPreferences;
    }
}
