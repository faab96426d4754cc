/*
 * Switch callback for PrivacySettingsFragment. Each instance writes the toggled Boolean into one
 * AdBlockSettings property, chosen by the index given at construction. Indexes 0 to 8 map to
 * properties 37, 38, 0, 40, 70, 14, 18, 3 and 25, and any other index maps to 26. Every branch
 * passes its delegate the PROPERTIES entry with the same number, so a new case must keep the
 * delegate and the array position in step.
 */
package app.settings.ui;

import com.talrefen.adblockplusvpn.settings.fragment.PrivacySettingsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import app.settings.AdBlockSettings;

public final class PrivacyToggleLambda extends Lambda implements Function1 {

    public final PrivacySettingsFragment fragment;

    /**
     * The index is not range-checked; any value above 8, or a negative one, reaches the default
     * branch and writes property 26.
     */
    public PrivacyToggleLambda(PrivacySettingsFragment privacySettingsFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = privacySettingsFragment;
    }

    /**
     * Set once in the constructor and read on every toggle, so each instance always writes the
     * same property.
     */
    public final int index;

    /**
     * Only writes the setting; no other state is touched, so whatever reads AdBlockSettings sees
     * the change.
     */
    public final void onToggled(boolean z) {
        PrivacySettingsFragment fragment = this.fragment;
        switch (this.index) {
            case 0: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                settings.property37Delegate.setValue(settings, properties[37], (Boolean) z);
                break;
            }
            case 1: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                settings.property38Delegate.setValue(settings, properties[38], (Boolean) z);
                break;
            }
            case 2: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                // Index 2 maps to property 0, so the order of the cases does not follow the
                // property numbers.
                settings.property0Delegate.setValue(settings, properties[0], (Boolean) z);
                break;
            }
            case 3: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                settings.property40Delegate.setValue(settings, properties[40], (Boolean) z);
                break;
            }
            case 4: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                settings.property70Delegate.setValue(settings, properties[70], (Boolean) z);
                break;
            }
            case 5: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                settings.property14Delegate.setValue(settings, properties[14], (Boolean) z);
                break;
            }
            case 6: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                settings.property18Delegate.setValue(settings, properties[18], (Boolean) z);
                break;
            }
            case 7: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                settings.property3Delegate.setValue(settings, properties[3], (Boolean) z);
                break;
            }
            case 8: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                settings.property25Delegate.setValue(settings, properties[25], (Boolean) z);
                break;
            }
            default: {
                AdBlockSettings settings = fragment.userSettings();
                KProperty[] properties = AdBlockSettings.PROPERTIES;
                // The default branch takes every index not listed above, not only 9.
                settings.property26Delegate.setValue(settings, properties[26], (Boolean) z);
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object p0) {
        // A null argument throws NullPointerException when it is unboxed for onToggled, before any
        // setting is written.
        onToggled((Boolean) p0);
        return Unit.INSTANCE;
    }
}
