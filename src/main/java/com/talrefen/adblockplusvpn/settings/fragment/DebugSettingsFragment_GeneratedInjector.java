/*
 * One method, which DebugSettingsFragment calls from onAttach.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills DebugSettingsFragment's fields.
 */
public interface DebugSettingsFragment_GeneratedInjector {
    void injectDebug(DebugSettingsFragment fragment);
}
