/*
 * LinearLayout that lets an optional OnTouchListener take part in event interception. The base
 * class is asked first, then the listener set through setOnTouchInterceptor, and with no listener
 * nothing extra is intercepted.
 */
package com.talrefen.adblockplusvpn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class LinearLayout extends android.widget.LinearLayout {

    public View.OnTouchListener touchInterceptor;

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Lets the interceptor claim touch events before the children see them
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (super.onInterceptTouchEvent(event)) {
            return true;
        }
        View.OnTouchListener onTouchListener = this.touchInterceptor;
        if (onTouchListener != null) {
            // Returning true sends the rest of the gesture to this layout's onTouchEvent, and the
            // child that was receiving it gets ACTION_CANCEL.
            return onTouchListener.onTouch(this, event);
        }
        return false;
    }

    public final void setOnTouchInterceptor(View.OnTouchListener onTouchListener) {
        this.touchInterceptor = onTouchListener;
    }
}
