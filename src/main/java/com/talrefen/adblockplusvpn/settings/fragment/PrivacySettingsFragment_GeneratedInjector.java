/*
 * Single-method interface whose implementation receives a PrivacySettingsFragment to inject it.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills PrivacySettingsFragment's fields.
 */
public interface PrivacySettingsFragment_GeneratedInjector {
    void injectPrivacy(PrivacySettingsFragment fragment);
}
