/*
 * Hosts every settings screen in one container. On a fresh start it shows the list of screens.
 * onPreferenceStartFragment then builds the fragment class that a preference names and swaps it
 * into the same container, on the back stack. ChangeTracker is a public flag that screens can set;
 * nothing in this class reads it.
 */
package com.talrefen.adblockplusvpn.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.talrefen.adblockplusvpn.R;

/**
 * The settings list; each entry opens its screen in place.
 */
public final class SettingsActivity extends Hilt_SettingsActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    public final ChangeTracker changeTracker = new ChangeTracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Only on a fresh start: after a recreation the fragment manager restores whichever screen
        // was showing, and replacing it would drop the user back to the list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsListFragment()).commit();
        }
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference preference) {
        // The preference's fragment attribute is a class name. The factory builds it with the
        // activity's class loader, so it must name a fragment class.
        Fragment screen = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), preference.getFragment());
        // Pushed on the back stack under the preference key, so Back returns to the list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, screen)
                .addToBackStack(preference.getKey())
                .commit();
        setTitle(preference.getTitle());
        // True tells the preference library that the screen change has been handled.
        return true;
    }

    /** Whether a setting changed data the browser shows, such as the bookmarks. */
    public static final class ChangeTracker {
        public boolean changed;

        public void setChanged(boolean changed) {
            this.changed = changed;
        }
    }

    /** The list of settings screens. */
    public static final class SettingsListFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preference_headers, rootKey);
        }
    }
}
