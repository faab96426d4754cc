package app.browser2;

import android.view.View;
import android.view.ViewGroup;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

/**
 * Setting this listener makes a view clickable while its clicks do nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    // Only touches WebBrowserActivity's static state; the click does nothing else.
    @Override
    public final void onClick(View v) {
        ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
    }
}
