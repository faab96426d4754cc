package com.talrefen.adblockplusvpn.activity;

/**
 * The browser screens' themed base.
 */
public abstract class ThemedBrowserActivity extends ThemedActivity {
}
