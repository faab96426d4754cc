/*
 * Adapts a WebView ValueCallback to three jobs chosen by kind, casting payload and value to the
 * types that job expects. Kind 0 takes a quoted string result as the find-in-page query, kind 1
 * logs the outcome of a cookie deletion, and every other kind clears the pending flag of a
 * LoadingState. A kind that does not match the payload's type fails with ClassCastException.
 */
package app.browser2;

import android.view.ViewGroup;
import android.webkit.ValueCallback;

import app.webview.LoadingState;
import app.webview.SearchSession;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import com.talrefen.adblockplusvpn.settings.fragment.CookiesSettingsFragment;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements ValueCallback {
    public final int kind;
    public final Object payload;

    public CallbackAdapter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (kind) {
            case 0:
                {
                    WebBrowserActivity activity = (WebBrowserActivity) this.payload;
                    String result = (String) value;
                    ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The script result is a quoted string; strip the quotes
                    if (result.length() >= 3) {
                        String searchQuery = result.subSequence(1, result.length() - 1).toString();
                        SearchSession session = activity.getTabsManager().currentTab;
                        if (session != null) {
                            Intrinsics.checkNotNullParameter(searchQuery, "aSearchQuery");
                            session.searchQuery = searchQuery;
                        }
                        // startFind runs even when there is no current tab to hold the query.
                        activity.startFind();
                    }
                    return;
                }
            case 1:
                {
                    String cookieName = (String) this.payload;
                    Boolean deleted = (Boolean) value;
                    int index = CookiesSettingsFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(cookieName, "$cookieName");
                    // The result is only logged; a null Boolean prints as null.
                    Timber.i("Cookie " + cookieName + " deleted: " + deleted);
                    return;
                }
            default:
                {
                    LoadingState loadingState = (LoadingState) this.payload;
                    String text = (String) value;
                    int tag = LoadingState.STATE_ID;
                    Intrinsics.checkNotNullParameter(loadingState, "this$0");
                    // The received text is not read, so any result, including null, clears the
                    // flag.
                    loadingState.pending = false;
                    return;
                }
        }
    }
}
