// Stand-in for a third-party guide overlay (not served here) under the minified name x8.c_2: a
// full-window view that marks a target view and shows a title and a text next to it. K is the
// gravity, L how it is dismissed (3: by tapping the target), M the pointer type. Tapping it removes
// it from the window.
package x8;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class c_2 extends FrameLayout {
    public final View targetView;
    public int K;
    public int L;
    public int M;
    private final TextView titleView;
    private final TextView contentView;

    public c_2(Context context, View targetView) {
        super(context);
        this.targetView = targetView;
        setBackgroundColor(0xB3000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(24, 24, 24, 24);
        titleView = new TextView(context);
        contentView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        contentView.setTextColor(Color.DKGRAY);
        box.addView(titleView);
        box.addView(contentView);
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = location[1] + targetView.getHeight();
        params.leftMargin = location[0];
        addView(box, params);
        setOnClickListener(v -> dismiss());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(size);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
