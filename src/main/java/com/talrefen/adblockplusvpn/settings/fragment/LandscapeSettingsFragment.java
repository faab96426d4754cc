/*
 * A settings screen that reports the preference_landscape XML and the settings_landscape title to
 * its base class. onAttach runs the base attach, then has the injector fill the preferences and
 * landscapeSettings fields, neither of which this class reads itself.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import app.settings.LandscapeSettingsStore;
import app.settings.SettingsPreferences;
import app.viewmodel.FragmentInjector;
import com.talrefen.adblockplusvpn.R;

/**
 * The landscape settings screen.
 */
public class LandscapeSettingsFragment extends AbstractSettingsFragment {
    public SettingsPreferences preferences;
    public LandscapeSettingsStore landscapeSettings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((LandscapeSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectLandscape(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_landscape;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_landscape;
    }
}
