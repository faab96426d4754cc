/*
 * Shows one switch for the site stored in AppSettings' selectedDomain, which must be set before
 * the screen is built. The screen title and switch summary show that URL's host. The switch starts
 * on when the ad-block controller does not allow the page. Each change toggles the page in the
 * controller, so the switch and the controller's state move together. The controller comes
 * straight from the application's component rather than from injection.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.SwitchPreferenceCompat;

import com.talrefen.adblockplusvpn.App;
import com.talrefen.adblockplusvpn.R;

import adblock.AdBlockController;
import app.di.ApplicationComponent;
import app.tls.AppSettings;
import app.viewmodel.FragmentInjector;

/**
 * The settings of the site selected on a page: whether ads are blocked on it.
 */
public class DomainSettingsFragment extends AbstractSettingsFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((DomainSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectNothing();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // Read once, when the screen is built, so a later change to selectedDomain does not reach
        // this screen.
        String url = AppSettings.getInstance().selectedDomain;
        // The application context must be the App class and its component an ApplicationComponent,
        // or these casts throw.
        AdBlockController controller = (AdBlockController) ((ApplicationComponent) ((App) requireContext()
                .getApplicationContext()).generatedComponent()).adBlockController.get();
        getPreferenceScreen().setTitle(Uri.parse(url).getHost());
        SwitchPreferenceCompat block = findPreference("domain_block_ads");
        block.setTitle(getString(R.string.menu_ad_block));
        block.setSummary(Uri.parse(url).getHost());
        // On means blocked, so the switch shows the inverse of isPageAllowed.
        block.setChecked(!controller.isPageAllowed(url));
        // The new value is ignored: the controller flips its own state. Returning true lets the
        // switch take the new state, so both stay in step only if they matched at build time.
        block.setOnPreferenceChangeListener((pref, value) -> {
            controller.togglePage(url);
            return true;
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_domain;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_domain;
    }
}
