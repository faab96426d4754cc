/*
 * Forwards a tap on a suggestion in the address field's drop-down to
 * WebBrowserActivity.selectSuggestion, passing the field and the tapped position.
 */
package app.browser2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import com.talrefen.adblockplusvpn.view.SearchView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {

    public final WebBrowserActivity browser;
    public final AutoCompleteTextView urlField;

    public SearchSuggestionClickListener(WebBrowserActivity browser, SearchView urlField) {
        this.browser = browser;
        this.urlField = urlField;
    }

	@Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
        WebBrowserActivity browser = this.browser;
        Intrinsics.checkNotNullParameter(browser, "this$0");
        AutoCompleteTextView urlField = this.urlField;
        Intrinsics.checkNotNullParameter(urlField, "$getUrl");
        // Only the adapter position identifies the tapped suggestion; the clicked view and row id
        // are not passed on.
        browser.selectSuggestion(urlField, position);
    }
}
