/*
 * Focuses the toolbar's search input once, on the first global layout after registration. The
 * listener removes itself first so later passes never call it again, then requests focus on the
 * search view and posts AddressBarAction with kind 13 on the main handler to run 100 ms later.
 */
package app.browser2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

public final class SearchFocusLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final WebBrowserActivity activity;

    public SearchFocusLayoutListener(EditText view, WebBrowserActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
        WebBrowserActivity activity = this.activity;
        View searchInput = activity.toolbarBinding().searchLayout.searchView;
        searchInput.requestFocus();
        activity.getMainHandler().postDelayed(new AddressBarAction(13, searchInput, activity), 100L);
    }
}
