/*
 * A settings screen that reports the preference_configuration XML and the settings_configuration
 * title to its base class. onAttach runs the base attach first, then has the injector fill the
 * preferences field, which this class does not read itself.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import app.settings.SettingsPreferences;
import app.viewmodel.FragmentInjector;
import com.talrefen.adblockplusvpn.R;

/**
 * The configuration settings screen.
 */
public class ConfigurationSettingsFragment extends AbstractSettingsFragment {
    public SettingsPreferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ConfigurationSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectConfiguration(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_configuration;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_configuration;
    }
}
