/*
 * Image view that contains drawing exceptions inside onDraw. Both constructors pass straight
 * through to AppCompatImageView so the view can be inflated from layout XML.
 */
package com.talrefen.adblockplusvpn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageView extends AppCompatImageView {
    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Drawing errors are printed instead of crashing the app
    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // Only Exception is caught, so an Error such as OutOfMemoryError still propagates.
            e.printStackTrace();
        }
    }
}
