/*
 * Forwards a dialog's show event to the held WebBrowserActivity's onDialogShown, after checking
 * that the activity reference is not null.
 */
package app.browser2;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final WebBrowserActivity browser;

    public DialogShowListener(WebBrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
        WebBrowserActivity browser = this.browser;
        Intrinsics.checkNotNullParameter(browser, "this$0");
        browser.onDialogShown();
    }
}
