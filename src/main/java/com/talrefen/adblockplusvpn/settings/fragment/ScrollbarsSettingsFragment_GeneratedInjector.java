/*
 * Injection entry point that ScrollbarsSettingsFragment casts its injector to in onAttach.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills ScrollbarsSettingsFragment's fields.
 */
public interface ScrollbarsSettingsFragment_GeneratedInjector {
    void injectScrollbars(ScrollbarsSettingsFragment fragment);
}
