/*
 * Restarts an in-page search in the current tab whenever the find field's text changes. The
 * activity's skipFindUpdate flag lets one change pass without a search, since afterTextChanged
 * clears the flag after every call. The other two TextWatcher callbacks only check their argument.
 */
package app.browser2;

import android.text.Editable;
import android.text.TextWatcher;
import android.webkit.WebView;

import app.webview.SearchSession;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FindTextWatcher implements TextWatcher {

    public final WebBrowserActivity  activity;

    public FindTextWatcher(WebBrowserActivity activity) {
        this.activity = activity;
       }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");

        WebBrowserActivity browser = this.activity;
        if (!browser.skipFindUpdate) {
            SearchSession sessionWebSearch = browser.getSessionManager().currentTab;
            if (sessionWebSearch != null) {
                String busqueda = editable.toString();
                Intrinsics.checkNotNullParameter(busqueda, "text");
                // Both counters go back to -1, so no earlier result count is kept while the new
                // asynchronous search runs.
                sessionWebSearch.findIndex = -1;
                sessionWebSearch.findTotal = -1;
                sessionWebSearch.findQuery = busqueda;
                sessionWebSearch.findPending = true;
                WebView webview = sessionWebSearch.webView;
                // With no WebView the session still records the new query and pending state, but
                // no search starts.
                if (webview != null) {
                    webview.findAllAsync(busqueda);
                }
            }
        }
        browser.skipFindUpdate = false;

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
