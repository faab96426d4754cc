/*
 * Wraps one WebViewEx per tab. The constructor builds the view, turns on JavaScript and DOM
 * storage, and installs the page client, the chrome client and the find, download and long-press
 * listeners; then it lets the RequestHandler start the first load. The two inner clients write
 * load progress, title, favicon and page address into the session's public fields and report each
 * change to the WebBrowserActivity through onTabUpdated. shouldInterceptRequest reads pageUrl,
 * which onPageStarted sets, to decide for each sub-resource whether the ad-block controller's
 * answer applies; requestType turns the request's Accept header into the engine's type flags.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

import adblock.AdBlockController;
import adblock.AdBlockManager;
import adblock.AdRequest;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import com.talrefen.adblockplusvpn.view.WebViewEx;

import http.RequestHeaders;

/**
 * One tab: its web view, what it shows and its find-in-page state.
 */
public class SearchSession {
    public final WebBrowserActivity activity;
    public WebViewEx webView;
    public boolean isNewTab;
    public String searchQuery = "";
    /**
     * Both stay -1 until the first find result arrives; the find listener then sets the active
     * match index and the match count.
     */
    public int findIndex = -1;
    public int findTotal = -1;
    public String findQuery = "";
    /**
     * True while the web view is still searching, the inverse of the listener's isDone.
     */
    public boolean findPending;
    public Boolean desktopMode = false;
    public Boolean darkMode = false;
    public String title = "";
    public Bitmap favicon;
    /**
     * 100 means no load is running; onPageStarted drops it to 0, the chrome client moves it up,
     * and onPageFinished sets it back to 100.
     */
    public int progress = 100;
    /** The address of the page the tab shows, for the requests that it makes. */
    public volatile String pageUrl = "";

    public SearchSession(WebBrowserActivity activity, RequestHandler request) {
        this.activity = activity;
        webView = new WebViewEx(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new TabWebViewClient());
        webView.setWebChromeClient(new TabChromeClient());
        webView.setFindListener((activeMatch, matchCount, isDone) -> {
            findIndex = activeMatch;
            findTotal = matchCount;
            findPending = !isDone;
        });
        // Downloads go through the activity's downloads handler; the result and any error are both
        // dropped, so a failed download shows nothing from here.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) ->
                activity.clipboardHelper.downloadsHandler.download(url, userAgent, contentDisposition, mimeType)
                        .subscribe(result -> { }, error -> { }));
        webView.setOnLongClickListener(v -> activity.onPageLongPress(this));
        // Called last, after every client and listener is in place, so the first load that the
        // handler starts is already followed.
        request.handleRequest(webView, new RequestHeaders());
    }

    public String getUrl() {
        // Gives an empty string, never null, both when the view is gone and when it has no page
        // yet.
        String url = webView == null ? null : webView.getUrl();
        return url == null ? "" : url;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public boolean canGoForward() {
        return webView.canGoForward();
    }

    /**
     * Shows this tab's address in the address bar again, when it is the tab on screen.
     */
    public void updateSearch() {
        activity.onTabUpdated(this);
    }

    public void destroy() {
        webView.destroy();
    }

    /**
     * Follows the page loads of the tab.
     */
    public final class TabWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {
            // shouldInterceptRequest runs off the main thread and reads this field to learn the
            // page's host; it is volatile so that thread sees the new address.
            pageUrl = url;
            progress = 0;
            activity.onTabUpdated(SearchSession.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progress = 100;
            // Keeps the previous title when the view has none, so history is then written with the
            // last title received or with an empty one.
            if (view.getTitle() != null) {
                title = view.getTitle();
            }
            activity.onTabUpdated(SearchSession.this);
            activity.updateHistory(title, url);
        }

        /** A page's request that the ad-block engine blocks gets an empty answer, unless the page is allowed. */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            AdBlockController controller = activity.adBlockController;
            Uri url = request.getUrl();
            // Null lets the web view load the request as usual: when ad blocking is off, for the
            // main document itself, for a page on the allow list, or when the engine does not
            // block this URL for the page's host.
            if (!activity.settings.getAdBlockEnabled() || request.isForMainFrame()
                    || controller.isPageAllowed(pageUrl)
                    || !controller.shouldBlock(url, Uri.parse(pageUrl).getHost(), requestType(request))) {
                return null;
            }
            // An empty text body stands in for the blocked resource, so the page sees an empty
            // answer rather than a network error.
            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        }
    }

    /** A request's content type as its Accept header tells it; all types when it has none. */
    static int requestType(WebResourceRequest request) {
        // When the lookup gives null, the request is matched as every type.
        String accept = (String) new app.settings.SettingsTask(request, 10).invoke();
        if (accept == null) {
            return AdRequest.TYPE_ALL;
        }
        return accept.startsWith("text/css") ? AdBlockManager.TYPE_STYLESHEET
                : accept.startsWith("image/") ? AdBlockManager.TYPE_IMAGE
                : accept.startsWith("text/html") ? AdBlockManager.TYPE_SUBDOCUMENT
                : AdBlockManager.TYPE_SCRIPT | AdBlockManager.TYPE_XMLHTTPREQUEST | AdBlockManager.TYPE_OTHER;
    }

    /**
     * Follows the progress, title and icon of the tab's page.
     */
    public final class TabChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progress = newProgress;
            activity.onTabUpdated(SearchSession.this);
        }

        @Override
        public void onReceivedTitle(WebView view, String receivedTitle) {
            title = receivedTitle;
            activity.onTabUpdated(SearchSession.this);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            favicon = icon;
            // The icon is cached under getUrl(), the view's current address, not under pageUrl.
            activity.onTabIcon(SearchSession.this, icon);
            activity.cacheFavicon(getUrl(), icon);
        }
    }
}
