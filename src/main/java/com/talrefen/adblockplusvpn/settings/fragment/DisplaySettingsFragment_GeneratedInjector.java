/*
 * One method, through which DisplaySettingsFragment receives userPreferences.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills DisplaySettingsFragment's fields.
 */
public interface DisplaySettingsFragment_GeneratedInjector {
    void injectDisplay(DisplaySettingsFragment fragment);
}
