/*
 * One method, which ConfigurationSettingsFragment calls from onAttach to fill it.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills ConfigurationSettingsFragment's fields.
 */
public interface ConfigurationSettingsFragment_GeneratedInjector {
    void injectConfiguration(ConfigurationSettingsFragment fragment);
}
