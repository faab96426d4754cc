package com.talrefen.adblockplusvpn.browser;

/**
 * The browser screen as the session popup sees it.
 */
public interface WebBrowser {
}
