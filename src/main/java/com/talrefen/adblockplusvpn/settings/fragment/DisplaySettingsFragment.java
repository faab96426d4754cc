package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talrefen.adblockplusvpn.R;

import app.browser2.DialogClickListener;
import app.di.AccentOption;
import app.di.ThemeOption;
import app.viewmodel.FragmentInjector;

import kotlin.Unit;

import v4.AdBlockSettings;

/**
 * Display settings: the theme and accent pickers. A choice is stored when it is picked; OK then
 * recreates the screen when the stored option differs from the one it opened with.
 */
public class DisplaySettingsFragment extends AbstractSettingsFragment {
    public AdBlockSettings userPreferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((DisplaySettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectDisplay(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        bindPreference("theme", true, null, updater -> {
            showPicker(R.string.settings_theme, ThemeOption.values(), userPreferences.getTheme(),
                    value -> userPreferences.themeDelegate.setValue(userPreferences, null, (ThemeOption) value), 4);
            return Unit.INSTANCE;
        });
        bindPreference("accent", true, null, updater -> {
            showPicker(R.string.settings_accent, AccentOption.values(), userPreferences.getAccent(),
                    value -> userPreferences.accentDelegate.setValue(userPreferences, null, (AccentOption) value), 5);
            return Unit.INSTANCE;
        });
    }

    private void showPicker(int title, Enum<?>[] options, Enum<?> current, java.util.function.Consumer<Enum<?>> store,
            int actionId) {
        String[] names = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            names[i] = options[i].name();
        }
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setSingleChoiceItems(names, current.ordinal(), (dialog, which) -> store.accept(options[which]))
                .setPositiveButton(R.string.action_ok, new DialogClickListener(actionId, current, this))
                .show();
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_display;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_display;
    }
}
