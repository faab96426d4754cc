/*
 * Scrollbars settings screen: on attach it injects itself through the scrollbars injector
 * interface. Its two overrides give AbstractSettingsFragment the title string and preference XML
 * resource ids.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import app.viewmodel.FragmentInjector;
import com.talrefen.adblockplusvpn.R;

/**
 * The scrollbars settings screen.
 */
public class ScrollbarsSettingsFragment extends AbstractSettingsFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ScrollbarsSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectScrollbars(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_scrollbars;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_scrollbars;
    }
}
