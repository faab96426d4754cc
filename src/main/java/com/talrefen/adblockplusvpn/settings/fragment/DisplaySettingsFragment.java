package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import android.os.Bundle;

import com.talrefen.adblockplusvpn.R;

import app.browser2.DialogClickListener;
import app.di.AccentOption;
import app.di.ThemeOption;
import app.viewmodel.FragmentInjector;

import app.settings.AdBlockSettings;

/**
 * Display settings: the theme and accent lists, whose choice recreates the screen when it differs
 * from the stored one, the reader's text size and the toolbars' place.
 */
public class DisplaySettingsFragment extends AbstractSettingsFragment {
    public AdBlockSettings userPreferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((DisplaySettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectDisplay(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // The chosen option is handed on before the list stores it, so the listener compares it
        // with the stored one.
        findPreference("theme").setOnPreferenceChangeListener((preference, value) -> {
            new DialogClickListener(4, ThemeOption.valueOf((String) value), this).onClick(null, 0);
            return true;
        });
        findPreference("accent").setOnPreferenceChangeListener((preference, value) -> {
            new DialogClickListener(5, AccentOption.valueOf((String) value), this).onClick(null, 0);
            return true;
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_display;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_display;
    }
}
