/*
 * Builds the privacy screen by binding one switch for each entry of SWITCH_PROPERTIES. Each
 * switch's key is the name of the matching AdBlockSettings property, and it starts from the
 * boolean stored under that name. Toggles go to a PrivacyToggleLambda holding the switch's
 * position, and two actions go to PrivacyUpdateLambda with codes 0 and 1. Fields are injected in
 * onAttach, before onCreatePreferences reads adBlockSettings.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import android.os.Bundle;

import com.talrefen.adblockplusvpn.R;

import app.privacy.PrivacyRepository;
import app.settings.ui.PrivacyToggleLambda;
import app.settings.ui.PrivacyUpdateLambda;
import app.viewmodel.FragmentInjector;

import io.reactivex.rxjava3.core.Scheduler;

import app.settings.AdBlockSettings;

/**
 * Privacy settings: ten switches, each stored in its own setting, and the history and cache
 * clearing actions.
 */
public class PrivacySettingsFragment extends AbstractSettingsFragment {
    public static final int ID = 0;
    /** The settings index each switch of the screen stores, in screen order. */
    public static final int[] SWITCH_PROPERTIES = {37, 38, 0, 40, 70, 14, 18, 3, 25, 26};

    public PrivacyRepository privacySettings;
    public AdBlockSettings adBlockSettings;
    public Scheduler databaseScheduler;
    public Scheduler mainScheduler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((PrivacySettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectPrivacy(this);
    }

    /**
     * Hands the injected settings to callers; it is null before onAttach.
     */
    public AdBlockSettings userSettings() {
        return adBlockSettings;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        for (int i = 0; i < SWITCH_PROPERTIES.length; i++) {
            int index = SWITCH_PROPERTIES[i];
            // An unset key reads as false, so a new switch starts off.
            boolean checked = adBlockSettings.preferences.getBoolean(AdBlockSettings.PROPERTIES[index].getName(), false);
            // The lambda gets the position i, not the settings index. For example, i = 2 maps
            // through SWITCH_PROPERTIES[2] = 0 to PROPERTIES[0].
            bindSwitchPreference(AdBlockSettings.PROPERTIES[index].getName(), checked, true, true, null,
                    new PrivacyToggleLambda(this, i));
        }
        // Code 0 goes with the clear_history action.
        addActionPreference("clear_history", true, null, new PrivacyUpdateLambda(this, 0));
        // Code 1 goes with the clear_cache action.
        addActionPreference("clear_cache", true, null, new PrivacyUpdateLambda(this, 1));
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_privacy;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_privacy;
    }
}
