// Stand-in for androidx.preference.Preference.OnPreferenceChangeListener under the minified name
// o_2; c is onPreferenceChange, which it hands on, accepting the new value.
package androidx.preference;

import java.io.Serializable;

public interface o_2 extends Preference.OnPreferenceChangeListener {
    void c(Preference preference, Serializable newValue);

    @Override
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        c(preference, (Serializable) newValue);
        return true;
    }
}
