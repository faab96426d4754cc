package utils;

import android.webkit.URLUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Address-bar and download helpers: whether typed text is an address or search words, the app's
 * own pages, and download file names.
 */
public final class ReadingPreferences {
    private static final Pattern SCHEME = Pattern.compile("^([a-zA-Z][a-zA-Z0-9+.-]*://|about:|data:|javascript:).*");
    private static final Pattern LOCAL_HOST = Pattern.compile("^(localhost|\\d+\\.\\d+\\.\\d+\\.\\d+)(:\\d+)?(/.*)?$");
    private static final Pattern HOST = Pattern.compile("^[^\\s/:]+\\.[a-zA-Z]{2,}(:\\d+)?(/.*)?$");

    private ReadingPreferences() {
    }

    /**
     * The URL to load for typed text, and whether it is a search: an address (with or without
     * its scheme) is loaded as it is, anything else is searched with the engine's query URL.
     */
    public static kotlin.Pair buildSearchUrl(String query, String searchUrlPrefix) {
        String text = query.trim();
        if (!text.contains(" ")) {
            if (SCHEME.matcher(text).matches()) {
                return new kotlin.Pair(text, false);
            }
            if (LOCAL_HOST.matcher(text).matches()) {
                return new kotlin.Pair("http://" + text, false);
            }
            if (HOST.matcher(text).matches()) {
                return new kotlin.Pair("https://" + text, false);
            }
        }
        return new kotlin.Pair(searchUrlPrefix + URLEncoder.encode(text, StandardCharsets.UTF_8), true);
    }

    /** The browser's own pages: its history and downloads pages. */
    public static boolean isSpecialUrl(String url) {
        return url.startsWith("file://") && (url.endsWith("/history.html") || url.endsWith("/downloads.html"));
    }

    public static String guessFileName(String url, String contentDisposition, String mimeType) {
        return URLUtil.guessFileName(url, contentDisposition, mimeType);
    }
}
