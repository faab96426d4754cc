package app.settings;

import android.content.Context;

/**
 * Settings shared by the orientation stores, read through the application context.
 */
public class SettingsPreferences {
    public final Context context;

    public SettingsPreferences(Context context) {
        this.context = context;
    }
}
