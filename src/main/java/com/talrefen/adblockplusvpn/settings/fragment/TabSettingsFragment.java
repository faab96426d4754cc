/*
 * Tab settings screen: after the base class attaches, it casts the fragment's injector to the tab
 * injector interface and injects itself. The overrides give AbstractSettingsFragment its title and
 * preference XML ids.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import app.viewmodel.FragmentInjector;
import com.talrefen.adblockplusvpn.R;

/**
 * The tab settings screen.
 */
public class TabSettingsFragment extends AbstractSettingsFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((TabSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectTab(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_tab;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_tab;
    }
}
