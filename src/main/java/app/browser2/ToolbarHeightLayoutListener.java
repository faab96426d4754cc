/*
 * Sets the toolbar height for the orientation in the given Configuration, once, on the first
 * global layout after registration. It removes itself from the observer first, so later passes
 * never call it again. The chosen size is applied as both the layout height and the minimum
 * height, and then a new layout is requested.
 */
package app.browser2;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

public final class ToolbarHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View toolbar;
    public final Configuration config;
    public final WebBrowserActivity activity;

    public ToolbarHeightLayoutListener(LinearLayout toolbar, Configuration config, WebBrowserActivity activity) {
        this.toolbar = toolbar;
        this.config = config;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int heightRes;
        // Orientation 1 is portrait; landscape and undefined both take the landscape size. The
        // value comes from the Configuration captured at construction, not the current one.
        if (config.orientation == 1) {
            heightRes = R.dimen.toolbar_height_portrait;
        } else {
            heightRes = R.dimen.toolbar_height_landscape;
        }
        WebBrowserActivity activity = this.activity;
        activity.getBinding().toolbarInclude.toolbar.getLayoutParams().height = activity.getResources().getDimensionPixelSize(heightRes);
        activity.getBinding().toolbarInclude.toolbar.setMinimumHeight(activity.getResources().getDimensionPixelSize(heightRes));
        // Writing LayoutParams.height alone does not start a new layout, so requestLayout is
        // needed for the new size to show.
        activity.getBinding().toolbarInclude.toolbar.requestLayout();
    }
}
