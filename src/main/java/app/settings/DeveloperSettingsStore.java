package app.settings;

import android.content.SharedPreferences;

/**
 * Typed access to the developer settings file (developer_settings).
 */
public class DeveloperSettingsStore {
    public static final Object lock = new Object();

    public final SharedPreferences preferences;

    public DeveloperSettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The developer flags, a bit mask. */
    public int flags() {
        return preferences.getInt("flags", 0);
    }
}
