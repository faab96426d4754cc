// Stand-in for androidx.preference.Preference.OnPreferenceClickListener under the minified name
// p_2; b is onPreferenceClick, which it hands on.
package androidx.preference;

public interface p_2 extends Preference.OnPreferenceClickListener {
    boolean b(Preference preference);

    @Override
    default boolean onPreferenceClick(Preference preference) {
        return b(preference);
    }
}
