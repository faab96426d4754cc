package com.talrefen.adblockplusvpn.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page-load progress line under the toolbar; hidden once the page has loaded.
 */
public class ProgressBar extends android.widget.ProgressBar {
    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setProgressValue(int progress) {
        setProgress(progress);
        setVisibility(progress < 100 ? VISIBLE : GONE);
    }
}
