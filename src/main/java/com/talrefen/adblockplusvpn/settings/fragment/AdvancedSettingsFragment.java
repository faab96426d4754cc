/*
 * A settings screen with no handlers of its own: it reports the preference_advanced XML and the
 * settings_advanced title to its base class. onAttach runs the base attach, then casts
 * FragmentInjector.of(this) to its injector type and passes itself in.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import app.viewmodel.FragmentInjector;
import com.talrefen.adblockplusvpn.R;

/**
 * The advanced settings screen.
 */
public class AdvancedSettingsFragment extends AbstractSettingsFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((AdvancedSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectAdvanced(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_advanced;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_advanced;
    }
}
