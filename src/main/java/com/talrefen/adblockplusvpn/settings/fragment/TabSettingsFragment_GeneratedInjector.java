/*
 * Injection entry point that TabSettingsFragment casts its injector to in onAttach.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills TabSettingsFragment's fields.
 */
public interface TabSettingsFragment_GeneratedInjector {
    void injectTab(TabSettingsFragment fragment);
}
