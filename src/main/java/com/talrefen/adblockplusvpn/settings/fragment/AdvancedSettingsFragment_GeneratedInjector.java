/*
 * One method, which AdvancedSettingsFragment calls from onAttach.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills AdvancedSettingsFragment's fields.
 */
public interface AdvancedSettingsFragment_GeneratedInjector {
    void injectAdvanced(AdvancedSettingsFragment fragment);
}
