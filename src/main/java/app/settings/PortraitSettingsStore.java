/*
 * Holds the preferences file and the shared SettingsPreferences for portrait orientation; the
 * constructor only stores them, and this class reads no setting itself.
 */
package app.settings;

import android.content.SharedPreferences;

/**
 * Settings that apply in portrait orientation.
 */
public class PortraitSettingsStore {
    public static final Object lock = new Object();

    public final SharedPreferences preferences;
    public final SettingsPreferences settingsPreferences;

    public PortraitSettingsStore(SharedPreferences preferences, SettingsPreferences settingsPreferences) {
        this.preferences = preferences;
        this.settingsPreferences = settingsPreferences;
    }
}
