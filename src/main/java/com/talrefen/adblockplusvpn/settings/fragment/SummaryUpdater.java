/*
 * Wraps one preference row so callers can replace its summary text; updateSummary passes the
 * string straight to setSummary.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import androidx.preference.Preference;

/**
 * Sets a preference row's summary.
 */
public final class SummaryUpdater {
    public final Preference preference;

    public SummaryUpdater(Preference preference) {
        this.preference = preference;
    }

    public void updateSummary(String summary) {
        preference.setSummary(summary);
    }
}
