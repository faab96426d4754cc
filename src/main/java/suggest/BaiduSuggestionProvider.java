package suggest;

import android.app.Application;

import com.talrefen.adblockplusvpn.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

import search.SearchSuggestion;

import app.tls.FaviconRepository;

import k5.j_2;

import v4.AdBlockSettings;

import w7.g0_2;
import w7.v_2;
import w7.w_2;

import network.HttpCache;

/**
 * Suggestion source backed by Baidu's opensearch endpoint; every result's display text carries the
 * localized suggestion label.
 */
public final class BaiduSuggestionProvider extends BaseSuggestionProvider {
    public final String label;

    public BaiduSuggestionProvider(Application application, HttpCache requestFactory, AdBlockSettings userPreferences, j_2 okHttpClient) {
        super(okHttpClient, requestFactory, FaviconRepository.preferredLocale(application), userPreferences);

        label = application.getString(R.string.suggestion);
    }

    @Override
    public final w_2 buildRequest(String query, String language) {
        v_2 builder = new v_2();
        builder.j("http");
        builder.g("suggestion.baidu.com");
        builder.e("/su");
        builder.a("wd", query);
        builder.b("action", "opensearch");
        return builder.c();
    }

    @Override
    public final ArrayList<SearchSuggestion> parseResponse(g0_2 responseBody) throws JSONException {
        // the suggestions are the second element of the response array
        JSONArray array = (new JSONArray(responseBody.m())).getJSONArray(1);
        // The range covers indices 0 up to but not including the array length, so an empty array
        // yields no suggestions.
        g7.a_2 range = q6.b_2.A0(0, array.length());
        ArrayList<String> words = new ArrayList<>(i7.f_2.D0(range, 10));
        for (Iterator iterator = range.iterator(); ((g7.b_2) iterator).n;) {
            int it = ((g7.b_2) iterator).b();
            // A non-string element makes this cast throw ClassCastException and aborts parsing the
            // whole response.
            words.add((String) array.get(it));
        }
        ArrayList<SearchSuggestion> result = new ArrayList<>(i7.f_2.D0(words, 10));
        for (String word : words) {
            // The display text is the label, a space and the quoted word, e.g. label Suggestion
            // and word cat give Suggestion "cat".
            result.add(new SearchSuggestion(label + " \"" + word + "\"", word));
        }
        return result;
    }
}
