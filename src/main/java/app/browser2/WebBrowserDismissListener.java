/*
 * Notifies the browser activity when one of its popup windows is dismissed. The mode picks a
 * branch in onDismiss, but all three branches call onPopupDismissed in the same way. That includes
 * the default branch for any value other than 0 or 1, so every mode behaves the same.
 */
package app.browser2;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebBrowserDismissListener implements PopupWindow.OnDismissListener {

    /**
     * Tells apart which popup the listener was created for; it does not change the outcome of
     * onDismiss.
     */
    public final int mode;
    public final WebBrowserActivity activity;

    public WebBrowserDismissListener(WebBrowserActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }



    @Override
    public final void onDismiss() {
        int i = this.mode;
        WebBrowserActivity activity = this.activity;
        switch (i) {
            case 0:

                ViewGroup.LayoutParams layoutParams = WebBrowserActivity.LAYOUT_PARAMS;

               Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onPopupDismissed();
                return;
            case 1:
                ViewGroup.LayoutParams layoutParams1 = WebBrowserActivity.LAYOUT_PARAMS;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onPopupDismissed();
                return;
            default:
                ViewGroup.LayoutParams layoutParams2 =  WebBrowserActivity.LAYOUT_PARAMS;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onPopupDismissed();
                return;
        }
    }

}
