/*
 * Builds the options screen shown in the browser's sheet, with one clickable preference,
 * keep_rules_snapshot. Its click goes to an ActionDispatcher in mode 7 built with this fragment.
 * onAttach copies the app's current rule snapshot into rulesSnapshot after injection, so the
 * snapshot is set before onCreatePreferences wires the click.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import android.os.Bundle;

import com.talrefen.adblockplusvpn.R;

import app.browser2.ActionDispatcher;
import app.tls.AppSettings;
import app.viewmodel.FragmentInjector;

/**
 * The browser's options sheet: keeping the rule snapshot it opened with.
 */
public class OptionsSettingsFragment extends AbstractSettingsFragment {
    /**
     * The mode handed to the ActionDispatcher for the keep click.
     */
    public static final int DEFAULT_MODE = 7;

    /**
     * Empty until onAttach copies the app's snapshot in.
     */
    public String rulesSnapshot = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((OptionsSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectOptions(this);
        // Taken at attach time, so it holds the snapshot from when the sheet opened.
        rulesSnapshot = AppSettings.getApp().rulesSnapshot;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        findPreference("keep_rules_snapshot").setOnPreferenceClickListener(new ActionDispatcher(this, DEFAULT_MODE));
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_options;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_options;
    }
}
