/*
 * One-shot scroll listener: when scrolling settles, it moves focus to the item for the browser's
 * current tab in focusList, then unregisters itself from scrollList.
 */
package app.browser2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollFocusListener extends RecyclerView.OnScrollListener {

    public final WebBrowserActivity browser;
    public final RecyclerView focusList;
    public final RecyclerView scrollList;

    public ScrollFocusListener(RecyclerView scrollList, RecyclerView focusList, WebBrowserActivity browser) {
        this.scrollList = scrollList;
        this.focusList = focusList;
        this.browser = browser;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling states are ignored, so
        // focus moves only once the list stops.
        if(newState == 0) {
            int pos = browser.tabsManager().positionOfCurrentTab();
            // This returns null when that item is not laid out; focus is then left unchanged, but
            // the listener is still removed.
            RecyclerView.ViewHolder vh = focusList.findViewHolderForAdapterPosition(pos);
            if(vh != null) {
                View view = vh.itemView;
                if(view != null) {
                    view.requestFocus();
                }
            }

            scrollList.removeOnScrollListener(this);
        }

    }
}
