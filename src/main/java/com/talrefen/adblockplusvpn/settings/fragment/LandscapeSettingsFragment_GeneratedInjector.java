/*
 * One method, which LandscapeSettingsFragment calls from onAttach to fill it.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills LandscapeSettingsFragment's fields.
 */
public interface LandscapeSettingsFragment_GeneratedInjector {
    void injectLandscape(LandscapeSettingsFragment fragment);
}
