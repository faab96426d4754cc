package app.browser2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

public final class BrowserTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    /**
     * The type of target depends on kind: 0 and 1 take a swipe detector, and anything else takes
     * the WebBrowserActivity.
     */
    public BrowserTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        ViewGroup.LayoutParams params;
        android.support.v4.media.session.i_2 toolbarSwipeDetector;
        switch (kind) {
            case 0:
                toolbarSwipeDetector = (android.support.v4.media.session.i_2)target;
                params = WebBrowserActivity.LAYOUT_PARAMS;
                q6.b_2.p(toolbarSwipeDetector, "$toolbarSwipeDetector");
                // The event is consumed only when the detector accepts it; performClick keeps
                // click and accessibility handling consistent.
                if (toolbarSwipeDetector.D(event)) {
                   view.performClick();
                } else {
                   handled = false;
                }

                return handled;
            case 1:
                toolbarSwipeDetector = (android.support.v4.media.session.i_2)target;
                params = WebBrowserActivity.LAYOUT_PARAMS;
                q6.b_2.p(toolbarSwipeDetector, "$menuSwipeDetector");
                if (toolbarSwipeDetector.D(event)) {
                   view.performClick();
                   // The menu variant also takes focus after the click.
                   view.requestFocus();
                } else {
                   handled = false;
                }

                return handled;
            default:
                WebBrowserActivity browser = (WebBrowserActivity)target;
                params = WebBrowserActivity.LAYOUT_PARAMS;
                q6.b_2.p(browser, "this$0");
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
                // Always false, so the view's own touch handling still receives the event.
                return false;
        }
    }
}
