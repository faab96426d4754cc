package suggest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import k5.j_2;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

import q4.i_2;

import w7.g0_2;
import w7.w_2;

import network.HttpCache;

import v4.AdBlockSettings;

/**
 * Subclasses build the request for a query and language and turn the response body into
 * suggestions; the rest is shared here.
 */
public abstract class BaseSuggestionProvider implements SuggestionProvider {
    public final String encoding;
    public final j_2 httpClient;
    public final HttpCache requestFactory;
    public final AdBlockSettings userPreferences;
    public final String language;

    public abstract w_2 buildRequest(String query, String language);

    public abstract ArrayList parseResponse(g0_2 responseBody) throws IOException, JSONException, XmlPullParserException;

    public BaseSuggestionProvider(j_2 okHttpClient, HttpCache requestFactory, Locale locale, AdBlockSettings userPreferences) {
        httpClient = okHttpClient;
        this.requestFactory = requestFactory;
        // The encoding is fixed to UTF-8 whatever the locale.
        encoding = "UTF-8";
        this.userPreferences = userPreferences;
        // The language comes from the locale, e.g. "de" for a German locale.
        String lang = locale.getLanguage();
        // an empty language code falls back to English
        language = lang.length() > 0 ? lang : "en";
    }

    @Override
    public final j_2 suggest(String rawQuery) {
        o1.a_2 task = new o1.a_2(9, rawQuery, this);
        i_2 request = new i_2(1, task);
        return new y5.f_2(httpClient, request, 0);
    }
}
