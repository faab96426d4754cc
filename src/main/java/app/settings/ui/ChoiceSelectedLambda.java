/*
 * Handles a value picked in one of the block list option dialogs. It saves the value to
 * AdBlockSettings and passes the matching label to the SummaryUpdater, so the preference summary
 * shows the new choice. Index 0 takes an UpdateFrequency, index 1 an int update interval, and any
 * other index an int modify-filters mode. invoke handles index 0 itself and unboxes the int for
 * the others before calling onValueChosen.
 */
package app.settings.ui;

import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.SummaryUpdater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import adblock.UpdateFrequency;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.settings.AdBlockSettings;

public final class ChoiceSelectedLambda extends Lambda implements Function1 {

    public final SummaryUpdater updater;

    public final AdBlockSettingsFragment fragment;

    public ChoiceSelectedLambda(AdBlockSettingsFragment adBlockSettingsFragment, SummaryUpdater summaryUpdater, int i) {
        super(1);
        this.index = i;
        this.fragment = adBlockSettingsFragment;
        this.updater = summaryUpdater;
    }

    public final int index;

    /**
     * Reached only from invoke when the index is not 0, so the default branch here covers index 2.
     */
    public final void onValueChosen(int value) {
        SummaryUpdater updater = this.updater;
        AdBlockSettingsFragment fragment = this.fragment;
        switch (this.index) {
            case 1: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                // The value is saved before its label is built, so the summary always shows the
                // value that was stored.
                settings.updateIntervalDelegate.setValue(settings, properties[61], (Integer) value);
                updater.updateSummary(fragment.updateIntervalLabel(value));
                return;
            }
            default: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                // The delegate is paired with PROPERTIES[62]; both must name the same property, or
                // the wrong metadata reaches the delegate.
                settings.modifyFiltersDelegate.setValue(settings, properties[62], (Integer) value);
                updater.updateSummary(fragment.modifyFiltersLabel(value));
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.index) {
            case 0: {
                UpdateFrequency frequency = (UpdateFrequency) p0;
                // A null choice throws NullPointerException here, before anything is saved.
                Intrinsics.checkNotNullParameter(frequency, "it");
                AdBlockSettingsFragment fragment = this.fragment;
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                settings.updateFrequencyDelegate.setValue(settings, properties[60], frequency);
                String label = fragment.updateFrequencyLabel(frequency);
                this.updater.updateSummary(label);
                return Unit.INSTANCE;
            }
            default:
                // A cast to Number accepts the boxed Integer values 1, 7, 30 or 0, 1, 2 given by
                // the dialogs.
                onValueChosen(((Number) p0).intValue());
                return Unit.INSTANCE;
        }
    }
}
