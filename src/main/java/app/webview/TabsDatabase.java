/*
 * Bundles the ad-block settings with a TabState and a TabsCache; the constructor only stores the
 * three references.
 */
package app.webview;

import app.settings.AdBlockSettings;

/**
 * The saved tabs.
 */
public class TabsDatabase {
    public final AdBlockSettings userPreferences;
    public final TabState tabState;
    public final TabsCache tabsCache;

    public TabsDatabase(AdBlockSettings userPreferences, TabState tabState, TabsCache tabsCache) {
        this.userPreferences = userPreferences;
        this.tabState = tabState;
        this.tabsCache = tabsCache;
    }
}
