/*
 * A settings screen that reports the preference_portrait XML and the settings_portrait title to
 * its base class. onAttach runs the base attach, then has the injector fill the preferences and
 * portraitSettings fields, neither of which this class reads itself.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import app.settings.PortraitSettingsStore;
import app.settings.SettingsPreferences;
import app.viewmodel.FragmentInjector;
import com.talrefen.adblockplusvpn.R;

/**
 * The portrait settings screen.
 */
public class PortraitSettingsFragment extends AbstractSettingsFragment {
    public SettingsPreferences preferences;
    public PortraitSettingsStore portraitSettings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((PortraitSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectPortrait(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_portrait;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_portrait;
    }
}
