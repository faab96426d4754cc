/*
 * One method, which CookiesSettingsFragment calls from onAttach.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills CookiesSettingsFragment's fields.
 */
public interface CookiesSettingsFragment_GeneratedInjector {
    void injectCookies(CookiesSettingsFragment fragment);
}
