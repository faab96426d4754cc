/*
 * Declares one injection call, taking the fragment whose fields it fills.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills DomainsSettingsFragment's fields.
 */
public interface DomainsSettingsFragment_GeneratedInjector {
    void injectDomains(DomainsSettingsFragment fragment);
}
