package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import app.settings.DeveloperSettingsStore;
import app.viewmodel.FragmentInjector;
import com.talrefen.adblockplusvpn.R;
import v4.AdBlockSettings;

/**
 * The debug settings screen.
 */
public class DebugSettingsFragment extends AbstractSettingsFragment {
    public DeveloperSettingsStore developerSettings;
    public AdBlockSettings adBlockSettings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((DebugSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectDebug(this);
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
