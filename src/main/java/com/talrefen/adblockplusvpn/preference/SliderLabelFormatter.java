package com.talrefen.adblockplusvpn.preference;

import com.google.android.material.slider.LabelFormatter;

/**
 * Formats slider values with a format pattern such as "%.0f".
 */
public final class SliderLabelFormatter implements LabelFormatter {
    public final String format;

    public SliderLabelFormatter(String format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(format, value);
    }
}
