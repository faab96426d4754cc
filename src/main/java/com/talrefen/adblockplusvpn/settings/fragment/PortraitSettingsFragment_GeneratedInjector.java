/*
 * One method, which PortraitSettingsFragment calls from onAttach.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills PortraitSettingsFragment's fields.
 */
public interface PortraitSettingsFragment_GeneratedInjector {
    void injectPortrait(PortraitSettingsFragment fragment);
}
