/*
 * Touch listener with three modes chosen by kind. Kinds 0 and 1 feed each event to a gesture
 * detector held as target and turn a recognized gesture into a click; kind 1 also requests focus.
 * Any other kind watches a WebBrowserActivity for the end of a touch. The gesture modes consume an
 * event only when the detector reports it, and the activity mode never consumes one.
 */
package app.browser2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GestureDetectorCompat;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public BrowserTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        ViewGroup.LayoutParams params;
        GestureDetectorCompat toolbarSwipeDetector;
        switch (kind) {
            case 0:
                toolbarSwipeDetector = (GestureDetectorCompat)target;
                params = WebBrowserActivity.LAYOUT_PARAMS;
                Intrinsics.checkNotNullParameter(toolbarSwipeDetector, "$toolbarSwipeDetector");
                // When the detector does not recognize the event, returning false lets the view
                // handle the touch normally.
                if (toolbarSwipeDetector.onTouchEvent(event)) {
                   view.performClick();
                } else {
                   handled = false;
                }

                return handled;
            case 1:
                toolbarSwipeDetector = (GestureDetectorCompat)target;
                params = WebBrowserActivity.LAYOUT_PARAMS;
                Intrinsics.checkNotNullParameter(toolbarSwipeDetector, "$menuSwipeDetector");
                if (toolbarSwipeDetector.onTouchEvent(event)) {
                   view.performClick();
                   view.requestFocus();
                } else {
                   handled = false;
                }

                return handled;
            default:
                WebBrowserActivity browser = (WebBrowserActivity)target;
                params = WebBrowserActivity.LAYOUT_PARAMS;
                Intrinsics.checkNotNullParameter(browser, "this$0");
                int action = event.getAction();
                // ACTION_UP or ACTION_CANCEL
                if ((action == 1 || action == 3) && browser.pendingTouch) {
                    browser.pendingTouch = false;
                    if (browser.useReleaseAction) {
                        browser.releaseAction.run();
                    } else {
                        browser.onTouchReleased();
                    }
                }
                // Returns false so the view still receives every event.
                return false;
        }
    }
}
