/*
 * Checks that a touch interceptor set on the widget in the middle of a gesture takes over the
 * gesture from the child. The DOWN goes to the child first. The interceptor then sees only the
 * events sent after it is set, and claiming a MOVE makes the child receive CANCEL.
 */
package com.talrefen.adblockplusvpn.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinearLayoutTest {

    /**
     * Both times are now, at (5, 5) inside the child's bounds, with no meta keys.
     */
    private static MotionEvent event(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 5f, 5f, 0);
    }

    @Test
    public void interceptorClaimsTheGestureFromTheChild() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout layout = new LinearLayout(context, Robolectric.buildAttributeSet().build());
        List<Integer> childSaw = new ArrayList<>();
        View child = new View(context);
        child.setOnTouchListener((v, e) -> childSaw.add(e.getActionMasked()));
        // Both views are laid out so a touch at (5, 5) hits the child.
        layout.addView(child, 100, 100);
        layout.layout(0, 0, 100, 100);
        child.layout(0, 0, 100, 100);

        // The child's listener returns the list's add result, true, so it takes the DOWN and
        // becomes the touch target.
        assertTrue(layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN)));
        List<Integer> claimed = new ArrayList<>();
        // Set only after the DOWN, and it claims the gesture only on MOVE.
        layout.setOnTouchInterceptor((v, e) -> {
            claimed.add(e.getActionMasked());
            return e.getActionMasked() == MotionEvent.ACTION_MOVE;
        });
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE));
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP));

        assertEquals(List.of(MotionEvent.ACTION_MOVE), claimed);
        // Once the MOVE is claimed the child gets CANCEL, and the UP that follows reaches neither
        // the interceptor nor the child.
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL), childSaw);
    }
}
