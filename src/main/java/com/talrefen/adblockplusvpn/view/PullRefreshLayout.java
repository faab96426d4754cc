package com.talrefen.adblockplusvpn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds a tab's web view; pulling down reloads the page.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {
    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
