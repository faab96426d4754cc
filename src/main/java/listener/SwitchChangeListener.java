package listener;

import androidx.preference.Preference;

import kotlin.jvm.functions.Function1;

/**
 * Hands a switch's new state to its action; index 2 always accepts the change.
 */
public final class SwitchChangeListener implements Preference.OnPreferenceChangeListener {
    public final int index;
    public final Function1<Boolean, ?> onChange;

    public SwitchChangeListener(int index, Function1<Boolean, ?> onChange) {
        this.index = index;
        this.onChange = onChange;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (onChange != null) {
            onChange.invoke((Boolean) newValue);
        }
        return true;
    }
}
