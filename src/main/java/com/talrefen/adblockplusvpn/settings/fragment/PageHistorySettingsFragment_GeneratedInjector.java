/*
 * One method, which PageHistorySettingsFragment calls from onAttach to fill it.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills PageHistorySettingsFragment's fields.
 */
public interface PageHistorySettingsFragment_GeneratedInjector {
    void injectPageHistory(PageHistorySettingsFragment fragment);
}
