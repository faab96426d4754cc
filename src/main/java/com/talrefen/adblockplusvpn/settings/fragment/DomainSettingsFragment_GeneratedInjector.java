package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * The domain settings sheet's injector; it has no fields to fill.
 */
public interface DomainSettingsFragment_GeneratedInjector {
    void injectNothing();
}
