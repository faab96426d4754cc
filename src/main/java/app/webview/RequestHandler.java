package app.webview;

import com.talrefen.adblockplusvpn.view.WebViewEx;

import http.RequestHeaders;

/**
 * What a new tab opens: a URL to load, or a window that a page asked for.
 */
public interface RequestHandler {
    void handleRequest(WebViewEx webView, RequestHeaders requestHeaders);

    String url();
}
