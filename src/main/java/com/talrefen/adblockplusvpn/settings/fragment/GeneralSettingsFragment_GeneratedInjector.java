/*
 * One method, which GeneralSettingsFragment calls from onAttach.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills GeneralSettingsFragment's fields.
 */
public interface GeneralSettingsFragment_GeneratedInjector {
    void injectGeneral(GeneralSettingsFragment fragment);
}
