package app.preferences;

import suggest.SuggestionProvider;

/**
 * The address bar's suggestion source as the component gives it to the screens and stores; the
 * component builds a BaiduSuggestionProvider for it.
 */
public interface BrowserSettings extends SuggestionProvider {
}
