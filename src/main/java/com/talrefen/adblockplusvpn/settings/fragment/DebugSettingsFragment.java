/*
 * Builds the debug screen and binds one switch to bit 0 of the developer flags integer. The switch
 * starts from that bit. Each toggle rereads the current flags, sets or clears only that bit, and
 * writes the whole integer back under the "flags" key. The injector supplies developerSettings in
 * onAttach, before onCreatePreferences reads it.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import android.os.Bundle;
import app.settings.DeveloperSettingsStore;
import app.viewmodel.FragmentInjector;
import com.talrefen.adblockplusvpn.R;
import app.settings.AdBlockSettings;

/**
 * The debug settings screen: the developer flags that the app reads.
 */
public class DebugSettingsFragment extends AbstractSettingsFragment {
    public DeveloperSettingsStore developerSettings;
    public AdBlockSettings adBlockSettings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((DebugSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectDebug(this);
    }

    /** Developer flag 1: incognito tabs follow the general cookie setting. */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // Bit 0 alone decides the starting state: for flags 6 (binary 110) the switch starts off,
        // and for 7 it starts on.
        bindSwitchPreference("flag_incognito_general_cookies", (developerSettings.flags() & 1) != 0, true, true, null,
                checked -> {
                    // Flags are read again at toggle time rather than taken from screen build
                    // time, so bits changed elsewhere meanwhile are kept.
                    int flags = developerSettings.flags();
                    // Example: flags 6 turned on gives 6 | 1 = 7, and 7 turned off gives 7 & ~1 =
                    // 6. apply() writes in the background.
                    developerSettings.preferences.edit().putInt("flags", checked ? flags | 1 : flags & ~1).apply();
                    return kotlin.Unit.INSTANCE;
                });
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_debug;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_debug;
    }
}
