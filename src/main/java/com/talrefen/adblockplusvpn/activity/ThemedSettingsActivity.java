package com.talrefen.adblockplusvpn.activity;

/**
 * The settings screen's themed base.
 */
public abstract class ThemedSettingsActivity extends ThemedActivity {
}
