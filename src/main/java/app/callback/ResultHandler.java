package app.callback;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import io.reactivex.rxjava3.functions.Action;

import tabs.TabActionHandler;

/**
 * Tells the browser screen that a background job finished; index 3 follows the deletion of all
 * downloads by reloading the page on screen when it is the downloads page.
 */
public final class ResultHandler implements Action {
    public final TabActionHandler handler;
    public final int index;

    public ResultHandler(TabActionHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void run() {
        WebBrowserActivity activity = (WebBrowserActivity) handler;
        android.webkit.WebView webView = activity.currentWebView();
        if (webView != null && webView.getUrl() != null && webView.getUrl().endsWith("/downloads.html")) {
            activity.executeAction(com.talrefen.adblockplusvpn.R.id.action_downloads);
        }
    }
}
