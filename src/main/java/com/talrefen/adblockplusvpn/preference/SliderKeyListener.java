package com.talrefen.adblockplusvpn.preference;

import android.view.KeyEvent;
import android.view.View;


/**
 * The slider row's key listener (index 1): arrow keys move the slider, other keys and key-ups are
 * left to the row.
 */
public final class SliderKeyListener implements View.OnKeyListener {
    public final SliderPreference preference;
    public final int index;

    public SliderKeyListener(SliderPreference preference, int index) {
        this.preference = preference;
        this.index = index;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            return false;
        }
        View slider = view.findViewById(com.talrefen.adblockplusvpn.R.id.slider);
        return slider != null && slider.onKeyDown(keyCode, event);
    }
}
