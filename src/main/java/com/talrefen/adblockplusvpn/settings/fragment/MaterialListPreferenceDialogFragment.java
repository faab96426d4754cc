package com.talrefen.adblockplusvpn.settings.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.ListPreferenceDialogFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A list preference's choices in a Material dialog; choosing one closes the dialog and stores it.
 */
public class MaterialListPreferenceDialogFragment extends ListPreferenceDialogFragmentCompat {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListPreference preference = (ListPreference) getPreference();
        int checked = preference.findIndexOfValue(preference.getValue());
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(preference.getDialogTitle())
                .setSingleChoiceItems(preference.getEntries(), checked, (dialog, which) -> {
                    String value = preference.getEntryValues()[which].toString();
                    // Gone before the change listener runs, which may restart the screen.
                    dismissNow();
                    if (preference.callChangeListener(value)) {
                        preference.setValue(value);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
