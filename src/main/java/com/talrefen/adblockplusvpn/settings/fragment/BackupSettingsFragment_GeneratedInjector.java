/*
 * One method, which BackupSettingsFragment calls from onAttach.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

/**
 * Fills BackupSettingsFragment's fields.
 */
public interface BackupSettingsFragment_GeneratedInjector {
    void injectBackup(BackupSettingsFragment fragment);
}
