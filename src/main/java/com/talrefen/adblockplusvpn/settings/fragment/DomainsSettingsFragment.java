/*
 * Builds the domains screen. It wires a delete_domain_settings action to a SettingsTask and the
 * reset_rules_snapshot click to an ActionDispatcher in mode 6. onAttach copies the app's current
 * rule snapshot into rulesSnapshot after injection, so the snapshot exists before
 * onCreatePreferences builds the handlers.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import android.os.Bundle;

import com.talrefen.adblockplusvpn.R;

import app.browser2.ActionDispatcher;
import app.favicon.FaviconManager;
import app.settings.SettingsTask;
import app.tls.AppSettings;
import app.viewmodel.FragmentInjector;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Domain settings: deleting every domain's settings, and resetting the rule snapshot.
 */
public class DomainsSettingsFragment extends AbstractSettingsFragment {
    /**
     * The mode handed to the ActionDispatcher for the reset click.
     */
    public static final int DEFAULT_MODE = 6;

    public FaviconManager faviconManager;
    public Scheduler mainScheduler;
    public Scheduler workerScheduler;
    /**
     * Empty until onAttach copies the app's snapshot in.
     */
    public String rulesSnapshot = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((DomainsSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectDomains(this);
        // Taken at attach time, so a later change to the app's snapshot is not seen here.
        rulesSnapshot = AppSettings.getApp().rulesSnapshot;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // The task gets this fragment and code 9.
        addActionPreference("delete_domain_settings", true, null, new SettingsTask(this, 9));
        // The dispatcher, built with this fragment and mode 6, handles the click.
        findPreference("reset_rules_snapshot").setOnPreferenceClickListener(new ActionDispatcher(this, DEFAULT_MODE));
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_domains;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_domains;
    }
}
