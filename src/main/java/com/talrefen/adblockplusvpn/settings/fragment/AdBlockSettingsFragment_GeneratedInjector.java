/*
 * A single method that receives the fragment instance to fill.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills AdBlockSettingsFragment's fields.
 */
public interface AdBlockSettingsFragment_GeneratedInjector {
    void injectAdBlock(AdBlockSettingsFragment fragment);
}
