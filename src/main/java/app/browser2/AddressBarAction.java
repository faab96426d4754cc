package app.browser2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

/**
 * Address-bar steps the browser posts: index 10 puts a text into the address bar, index 13 raises
 * the keyboard for the focused address field.
 */
public final class AddressBarAction implements Runnable {
    public final int index;
    public final Object first;
    public final Object second;

    public AddressBarAction(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        WebBrowserActivity activity = (WebBrowserActivity) second;
        if (index == 10) {
            activity.searchView.setText((String) first);
            activity.searchView.requestFocus();
        } else {
            activity.inputMethodManager.showSoftInput((View) first, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
