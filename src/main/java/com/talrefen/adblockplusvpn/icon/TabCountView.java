/*
 * A centered text view that shows a tab count as a number, starting at 0 until updateCount is
 * called with the real count.
 */
package com.talrefen.adblockplusvpn.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows how many tabs are open.
 */
public class TabCountView extends AppCompatTextView {
    public TabCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        updateCount(0);
    }

    public void updateCount(int count) {
        setText(String.valueOf(count));
    }
}
