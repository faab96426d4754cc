/*
 * Performs one suggestion fetch. The query is URL-encoded in the provider's charset, turned into
 * an address by the provider, wrapped in a request by its request factory and run synchronously on
 * the given client. A non-success status or a missing body gives an empty list. So does an I/O,
 * JSON, XML or cast failure while fetching or parsing, instead of an exception.
 */
package suggest;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;


/**
 * Suggestion work (index 9): asks the provider's server for suggestions of the query with the
 * given client and parses the answer; a failed request gives no suggestions.
 */
public final class SuggestionRequest {
    public final int index;
    public final String rawQuery;
    public final BaseSuggestionProvider provider;

    public SuggestionRequest(int index, String rawQuery, BaseSuggestionProvider provider) {
        this.index = index;
        this.rawQuery = rawQuery;
        this.provider = provider;
    }

    public List<?> invoke(OkHttpClient client) {
        try {
            String query = URLEncoder.encode(rawQuery, provider.encoding);
            Request request = provider.requestFactory.request(provider.buildRequest(query, provider.language));
            // try-with-resources closes the response, and with it the body, once parsing returns
            // or fails.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return new ArrayList<>();
                }
                return provider.parseResponse(body);
            }
        } catch (IOException | org.json.JSONException | org.xmlpull.v1.XmlPullParserException | ClassCastException e) {
            return new ArrayList<>();
        }
    }
}
