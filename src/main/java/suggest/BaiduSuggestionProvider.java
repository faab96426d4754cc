/*
 * Fetches search suggestions from a public opensearch endpoint and turns them into labelled
 * suggestion entries. The base class calls buildRequest to form the URL and parseResponse on the
 * reply body. The label is read once from a string resource at construction and prefixed to every
 * entry.
 */
package suggest;

import android.app.Application;

import com.talrefen.adblockplusvpn.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import search.SearchSuggestion;

import app.tls.FaviconRepository;

import io.reactivex.rxjava3.core.Single;

import app.settings.AdBlockSettings;

import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

import network.HttpCache;
import kotlin.ranges.RangesKt;

public final class BaiduSuggestionProvider extends BaseSuggestionProvider implements app.preferences.BrowserSettings {
    public final String label;

    public BaiduSuggestionProvider(Application application, HttpCache requestFactory, AdBlockSettings userPreferences, Single okHttpClient) {
        super(okHttpClient, requestFactory, FaviconRepository.preferredLocale(application), userPreferences);

        label = application.getString(R.string.suggestion);
    }

    @Override
    public final HttpUrl buildRequest(String query, String language) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme("http");
        builder.host("suggestion.baidu.com");
        builder.encodedPath("/su");
        // The query is added as already encoded, so existing percent escapes are kept instead of
        // being escaped again.
        builder.addEncodedQueryParameter("wd", query);
        builder.addQueryParameter("action", "opensearch");
        return builder.build();
    }

    @Override
    public final ArrayList<SearchSuggestion> parseResponse(ResponseBody responseBody) throws JSONException, java.io.IOException {
        // the suggestions are the second element of the response array
        JSONArray array = (new JSONArray(responseBody.string())).getJSONArray(1);
        // A reply with no array at index 1 has already thrown JSONException above; an empty array
        // gives an empty result.
        kotlin.ranges.IntRange range = RangesKt.until(0, array.length());
        // The size hints only set initial capacity; an IntRange is not a Collection, so this list
        // starts at 10.
        ArrayList<String> words = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        for (kotlin.collections.IntIterator iterator = range.iterator(); iterator.hasNext();) {
            int it = iterator.nextInt();
            // A non-string entry makes this cast throw ClassCastException.
            words.add((String) array.get(it));
        }
        ArrayList<SearchSuggestion> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(words, 10));
        for (String word : words) {
            // For the label Suggest and the word food, the display text is Suggest "food" and the
            // plain word is passed second.
            result.add(new SearchSuggestion(label + " \"" + word + "\"", word));
        }
        return result;
    }
}
