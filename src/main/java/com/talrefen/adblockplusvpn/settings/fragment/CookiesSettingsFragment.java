/*
 * Builds the cookie screen from preference_cookies and adds one action, delete_cookies, whose
 * click is handled by a SettingsTask built with this fragment. The injector fills the fragment in
 * onAttach, after the base attach. Every other preference on the screen is left to its XML and the
 * base class.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import android.os.Bundle;

import com.talrefen.adblockplusvpn.R;

import app.settings.SettingsTask;
import app.viewmodel.FragmentInjector;

/**
 * Cookie settings: whether pages may set cookies, in normal and in incognito tabs, and deleting
 * every page cookie.
 */
public class CookiesSettingsFragment extends AbstractSettingsFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((CookiesSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectCookies(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // The task gets this fragment and code 8, and handles the click.
        addActionPreference("delete_cookies", true, null, new SettingsTask(this, 8));
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_cookies;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_cookies;
    }
}
