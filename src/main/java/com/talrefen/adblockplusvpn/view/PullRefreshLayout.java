package com.talrefen.adblockplusvpn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

/**
 * Holds a tab's web view; pulling down reloads the page.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {
    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * SwipeRefreshLayout keeps the first page it found as the one it measures and asks about
     * scrolling; a page swapped in takes that place.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof WebView) {
            try {
                Field target = SwipeRefreshLayout.class.getDeclaredField("mTarget");
                target.setAccessible(true);
                target.set(this, child);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
