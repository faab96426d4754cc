/*
 * Forwards a long press to the browser activity, marking the long click as active first so that
 * onLongPress already sees the flag set.
 */
package app.browser2;

import android.view.View;
import android.view.ViewGroup;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import kotlin.jvm.internal.Intrinsics;

public final  class ToolbarLongClickListener  implements View.OnLongClickListener
{
    public final WebBrowserActivity activity;

    public ToolbarLongClickListener(WebBrowserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        ViewGroup.LayoutParams layoutParams = WebBrowserActivity.LAYOUT_PARAMS;
        WebBrowserActivity webBrowserActivity = this.activity;

        Intrinsics.checkNotNullParameter(webBrowserActivity, "this$0");
        webBrowserActivity.longClickActive = true;
        webBrowserActivity.onLongPress();
        // Returning false leaves the long click unconsumed, so Android may still run other
        // long-click handling for the view.
        return false;
    }
}
