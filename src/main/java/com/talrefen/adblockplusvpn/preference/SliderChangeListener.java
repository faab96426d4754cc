/*
 * Passes slider changes to the preference only when the user moved the slider, so values set from
 * code do not call back into it.
 */
package com.talrefen.adblockplusvpn.preference;

import com.google.android.material.slider.Slider;

/**
 * Hands the user's slider moves to the preference.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final SliderPreference preference;

    public SliderChangeListener(SliderPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (fromUser) {
            preference.onSliderValueChange(slider);
        }
    }
}
