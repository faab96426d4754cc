package network;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds the requests of the network clients with their cache policy.
 */
public class HttpCache {
    public final CacheControl cacheControl;

    public HttpCache(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    /** A GET request for the address that may be answered from the cache within the policy. */
    public Request request(HttpUrl url) {
        return new Request.Builder().url(url).cacheControl(cacheControl).get().build();
    }
}
