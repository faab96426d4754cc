/*
 * Builds the general screen and hands changes to the language preference to an ActionDispatcher in
 * mode 0. The dispatcher is given this fragment. The injector fills browserSettings and
 * adBlockSettings in onAttach, after the base attach, and the rest of the screen comes from
 * preference_general.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import com.talrefen.adblockplusvpn.R;

import app.browser2.ActionDispatcher;
import app.preferences.BrowserSettings;
import app.viewmodel.FragmentInjector;

import app.settings.AdBlockSettings;

/**
 * General settings: the app's language (applied at once) and the address-bar suggestions.
 */
public class GeneralSettingsFragment extends AbstractSettingsFragment {
    /**
     * The mode handed to the ActionDispatcher that listens for language changes.
     */
    public static final int DEFAULT_MODE = 0;

    public BrowserSettings browserSettings;
    public AdBlockSettings adBlockSettings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((GeneralSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectGeneral(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        Preference language = findPreference("language");
        // The dispatcher acts as a change listener here, unlike the click listeners built
        // elsewhere.
        language.setOnPreferenceChangeListener(new ActionDispatcher(this, DEFAULT_MODE));
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_general;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_general;
    }
}
