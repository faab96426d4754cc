/*
 * Bundles the ad-block settings with a TabsHelper and a TabsCache, stored unchanged by the
 * constructor; no method here uses them.
 */
package app.webview;

import app.settings.AdBlockSettings;

/**
 * Provides the tabs' initial pages.
 */
public class TabsProvider {
    public final AdBlockSettings userPreferences;
    public final TabsHelper tabsHelper;
    public final TabsCache tabsCache;

    public TabsProvider(AdBlockSettings userPreferences, TabsHelper tabsHelper, TabsCache tabsCache) {
        this.userPreferences = userPreferences;
        this.tabsHelper = tabsHelper;
        this.tabsCache = tabsCache;
    }
}
