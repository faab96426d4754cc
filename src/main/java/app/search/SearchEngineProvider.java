package app.search;

import app.settings.AdBlockSettings;

/**
 * The search engine the address bar searches with, chosen in the settings by its query address.
 */
public final class SearchEngineProvider {
    public final AdBlockSettings userPreferences;

    public SearchEngineProvider(AdBlockSettings userPreferences) {
        this.userPreferences = userPreferences;
    }

    public SearchEngine getCurrent() {
        return new SearchEngine(userPreferences.getSearchUrl());
    }

    /** A search engine: searched words are appended to its query address. */
    public static final class SearchEngine {
        public final String queryUrl;

        public SearchEngine(String queryUrl) {
            this.queryUrl = queryUrl;
        }
    }
}
