/*
 * One method, which OptionsSettingsFragment calls from onAttach.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills OptionsSettingsFragment's fields.
 */
public interface OptionsSettingsFragment_GeneratedInjector {
    void injectOptions(OptionsSettingsFragment fragment);
}
