/*
 * Preference row for one block list entity. Its title and checked state come from the entity, not
 * from SharedPreferences. Each time the row is bound, its custom switch widget is set to
 * entity.enabled. Clicks on the switch go to MultiClickListener mode 3, and clicks on the row go
 * to ReviewOrPreferenceCallback mode 6; both get this preference and the fragment.
 */
package app.settings.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;

import app.click.MultiClickListener;
import adblock.AdBlockEntity;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSwitchPreference extends SwitchPreferenceCompat {

    public final AdBlockSettingsFragment fragment;

    public final AdBlockEntity entity;

    public FilterSwitchPreference(AdBlockSettingsFragment adBlockSettingsFragment, AdBlockEntity adBlockEntity) {
        super(adBlockSettingsFragment.requireContext(), null);
        Intrinsics.checkNotNullParameter(adBlockEntity, "entity");
        this.fragment = adBlockSettingsFragment;
        this.entity = adBlockEntity;
        // Turned off so toggling never writes to SharedPreferences; the entity's enabled flag is
        // the only record of the state.
        setPersistent(false);
    }

    @Override
    public final void onAttached() {
        super.onAttached();
        AdBlockEntity adBlockEntity = this.entity;
        setTitle(adBlockEntity.title);
        setChecked(adBlockEntity.enabled);
        // This layout supplies the view with id filter_list_switch_widget that onBindViewHolder
        // looks for.
        setWidgetLayoutResource(R.layout.filter_list_preference_widget);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder preferenceViewHolder) {
        Intrinsics.checkNotNullParameter(preferenceViewHolder, "holder");
        super.onBindViewHolder(preferenceViewHolder);
        View view = preferenceViewHolder.itemView;
        SwitchCompat switchCompat = null;
        // findViewById returns null if the bound layout has no such id; then the state sync and
        // the click listener are both skipped.
        if (view != null) {
            switchCompat = (SwitchCompat) view.findViewById(R.id.filter_list_switch_widget);
        }
        if (switchCompat != null) {
            // Set again on every bind, because recycled row views may still show the state of an
            // earlier entity.
            switchCompat.setChecked(this.entity.enabled);
        }
        AdBlockSettingsFragment adBlockSettingsFragment = this.fragment;
        if (switchCompat != null) {
            switchCompat.setOnClickListener(new MultiClickListener(3, this, adBlockSettingsFragment));
        }
        // Replaced on every bind with a new callback holding this preference and the fragment.
        setOnPreferenceClickListener(new app.callbacks.ReviewOrPreferenceCallback(6, this, adBlockSettingsFragment));
    }
}
