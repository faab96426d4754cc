/*
 * Supplies the common suggestion flow: subclasses say how to build the request URL and how to
 * parse the reply, while suggest maps the shared HTTP client Single through a request function
 * built for the query.
 */
package suggest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.rxjava3.core.Single;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

import network.HttpCache;

import app.settings.AdBlockSettings;

public abstract class BaseSuggestionProvider implements SuggestionProvider {
    public final String encoding;
    public final Single httpClient;
    public final HttpCache requestFactory;
    public final AdBlockSettings userPreferences;
    public final String language;

    /**
     * Receives the query and the language code stored at construction.
     */
    public abstract HttpUrl buildRequest(String query, String language);

    public abstract ArrayList parseResponse(ResponseBody responseBody) throws IOException, JSONException, XmlPullParserException;

    public BaseSuggestionProvider(Single okHttpClient, HttpCache requestFactory, Locale locale, AdBlockSettings userPreferences) {
        httpClient = okHttpClient;
        this.requestFactory = requestFactory;
        encoding = "UTF-8";
        this.userPreferences = userPreferences;
        // For a fr-FR locale the stored language is fr.
        String lang = locale.getLanguage();
        // an empty language code falls back to English
        language = lang.length() > 0 ? lang : "en";
    }

    @Override
    public final Single suggest(String rawQuery) {
        // Nothing runs until the returned Single is subscribed, since map only attaches the
        // function to httpClient.
        SuggestionRequest task = new SuggestionRequest(9, rawQuery, this);
        SuggestionRequestFunction request = new SuggestionRequestFunction(1, task);
        return httpClient.map(request);
    }
}
