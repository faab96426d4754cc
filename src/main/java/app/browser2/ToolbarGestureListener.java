/*
 * Turns touch gestures into browser actions, with the behaviour chosen by mode. In mode 0 a fast
 * horizontal fling on the toolbar steps through the activity's swipe targets, moving swipeIndex
 * with wrap-around and passing the direction to applySwipe. In every other mode a fast vertical
 * fling opens the menu. In mode 1 a double tap also opens the menu, while a single tap closes the
 * page menu popup, clears focus and posts a follow-up action. The fling thresholds are read from
 * the activity on each event.
 */
package app.browser2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import java.util.Set;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

// Mode 0 handles toolbar swipes, the other modes handle menu gestures
public final class ToolbarGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final WebBrowserActivity activity;

    public ToolbarGestureListener(WebBrowserActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        switch (mode) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(e, "e");
                    Timber.d("onDoubleTapEvent menu");
                    ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
                    // GestureDetector calls onDoubleTapEvent for the down, move and up events
                    // inside a double tap, so showMenu can run more than once per double tap.
                    activity.showMenu();
                    return true;
                }
            default:
                // Modes other than 1 defer to the default handler, which returns false.
                return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float vX, float vY) {
        int mode = this.mode;
        boolean handled = true;
        int zero = 0;
        WebBrowserActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(event1, "event1");
                    Intrinsics.checkNotNullParameter(event2, "event2");
                    View view = activity.searchView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchView");
                        throw null;
                    }
                    // A fling is ignored while the search view has focus, or when the time from
                    // its down event to its last event exceeds flingMaxDuration.
                    if (!view.hasFocus() && event2.getEventTime() - event1.getEventTime() <= activity.flingMaxDuration) {
                        float absX = Math.abs(event1.getX() - event2.getX());
                        float absY = Math.abs(event1.getY() - event2.getY());
                        Timber.Forest logger = Timber.Forest;
                        int thresholdX = activity.flingMinDistance;
                        int thresholdY = activity.flingMaxOffPath;
                        logger.d("onFling toolbar: " + vX + " ; " + vY + " : " + absX + " ; " + absY + " : " + thresholdX + " ; " + thresholdY);
                        // The x travel must exceed flingMinDistance and the y drift must stay
                        // under flingMaxOffPath; if these were 100 and 250, a fling 300 px across
                        // and 40 px down would qualify.
                        if (absX > thresholdX && absY < thresholdY) {
                            if (vX < 0.0F) {
                                // When swipeIndex is -1, resetSwipeIndex runs before the step.
                                if ((activity.swipeIndex != -1 ? 1 : zero) == 0) {
                                    activity.resetSwipeIndex();
                                }
                                activity.swiping = true;
                                activity.prepareSwipe();
                                Set set = activity.swipeTargets;
                                // A leftward fling (negative vX) moves back and wraps: with 3
                                // targets, index 0 becomes -1 and then 2. If swipeTargets is null,
                                // the && skips the decrement, so the index does not move.
                                if (set != null && --activity.swipeIndex < 0) {
                                    activity.swipeIndex = set.size() - 1;
                                }
                                activity.applySwipe(true);
                                return handled;
                            }
                            if ((activity.swipeIndex != -1 ? 1 : 0) == 0) {
                                activity.resetSwipeIndex();
                            }
                            activity.swiping = true;
                            activity.prepareSwipe();
                            Set set = activity.swipeTargets;
                            // A vX of zero or more moves forward and wraps: with 3 targets, index
                            // 2 becomes 3 and then 0. A null set again leaves the index unchanged.
                            if (set != null && ++activity.swipeIndex >= set.size()) {
                                activity.swipeIndex = 0;
                            }
                            activity.applySwipe(false);
                            return handled;
                        }
                    }
                    return false;
                }
            default:
                Intrinsics.checkNotNullParameter(event1, "event1");
                Intrinsics.checkNotNullParameter(event2, "event2");
                if (event2.getEventTime() - event1.getEventTime() <= activity.flingMaxDuration) {
                    float absX = Math.abs(event1.getX() - event2.getX());
                    float absY = Math.abs(event1.getY() - event2.getY());
                    Timber.Forest logger = Timber.Forest;
                    int thresholdX = activity.flingMinDistance;
                    int thresholdY = activity.flingMaxOffPath;
                    logger.d("onFling menu: " + vX + " ; " + vY + " : " + absX + " ; " + absY + " : " + thresholdX + " ; " + thresholdY);
                    // The thresholds swap roles here: vertical travel must exceed flingMinDistance
                    // and horizontal drift must stay under flingMaxOffPath, so only a mostly
                    // vertical fling shows the menu.
                    if (absY > thresholdX && absX < thresholdY) {
                        activity.showMenu();
                        return handled;
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (mode) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(e, "e");
                    Timber.d("onSingleTapUp menu");
                    WebBrowserActivity activity = this.activity;
                    PopupWindow window = activity.iMenuWebPage;
                    if (window == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("iMenuWebPage");
                        throw null;
                    }
                    // The popup, the focused view and the search view are cleared before
                    // WebBrowserActionRunnable with kind 19 is posted. An uninitialized
                    // iMenuWebPage or searchView throws UninitializedPropertyAccessException
                    // instead, and returning true marks the tap as consumed.
                    window.dismiss();
                    View view = activity.getFocusedView();
                    if (view != null) {
                        view.clearFocus();
                    }
                    View searchView = activity.searchView;
                    if (searchView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchView");
                        throw null;
                    }
                    searchView.clearFocus();
                    activity.postAction(new WebBrowserActionRunnable(activity, 19));
                    return true;
                }
            default:
                return super.onSingleTapUp(e);
        }
    }
}
