/*
 * Builds the ad-block settings screen: rows bound to the update settings with summaries from their
 * current values, and a category rebuilt from the stored blocklists whenever they may have
 * changed. showEditDialog builds a dialog in code for one list, shaped by whether its address is
 * local, with its buttons handing the work to listener objects. Updates run on an io thread and
 * rebuild the rows on the main thread when done or failed. A chosen file's address is kept in
 * pendingFileUri.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talrefen.adblockplusvpn.R;

import adblock.AdBlockManager;
import app.adblock.CustomPreferences;
import app.browser2.ActionDispatcher;
import app.click.MultiClickListener;
import app.settings.ui.BlocklistOptionsLambda;
import app.settings.ui.DeleteConfirmClickListener;
import app.settings.ui.FilterSwitchPreference;
import app.settings.ui.OpenFileClickListener;
import app.viewmodel.FragmentInjector;

import kotlin.jvm.internal.Ref;
import adblock.UpdateFrequency;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import adblock.AdBlockEntity;
import ui.sessions.DialogActionListener;
import app.settings.AdBlockSettings;

/**
 * Ad-block settings: the blocklists, each a switch row, added from a local file or a remote
 * address and edited in a dialog; when and how the lists are updated.
 */
public class AdBlockSettingsFragment extends AbstractSettingsFragment {
    public static final int ID = 4;
    /**
     * Request code for the file picker; onActivityResult only accepts results that carry it.
     */
    public static final int PICK_FILE_REQUEST = 100;

    public AdBlockSettings adBlockSettings;
    public CustomPreferences abpDao;
    public AdBlockManager abpBlockerManager;

    /**
     * Rows of the blocklist category keyed by entity id; cleared and filled together with the
     * category in refreshFilters.
     */
    public final Map<Integer, Preference> filterPreferences = new HashMap<>();
    public boolean updateRequested;
    public boolean filtersChanged;
    public Uri pendingFileUri;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((AdBlockSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectAdBlock(this);
    }

    public AdBlockSettings userSettings() {
        return adBlockSettings;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        findPreference("add_blocklist").setOnPreferenceClickListener(new ActionDispatcher(this, ID));
        bindSwitchPreference("autoUpdateBlocklists", adBlockSettings.property1Delegate.getValue(adBlockSettings,
                AdBlockSettings.PROPERTIES[1]), true, true, null, new BlocklistOptionsLambda(this, 0));
        bindPreference("update_frequency", true, null, new BlocklistOptionsLambda(this, 1))
                .setSummary(updateFrequencyLabel(adBlockSettings.updateFrequency()));
        bindPreference("update_interval", true, null, new BlocklistOptionsLambda(this, 2))
                .setSummary(updateIntervalLabel(adBlockSettings.updateInterval()));
        bindPreference("modify_filters", true, null, new BlocklistOptionsLambda(this, 3))
                .setSummary(modifyFiltersLabel(adBlockSettings.modifyFilters()));
        refreshFilters();
    }

    /** One switch row per blocklist. */
    public void refreshFilters() {
        PreferenceCategory category = findPreference("blocklists");
        // Removing every row first keeps a deleted list from staying on screen and keeps the map
        // holding current rows only.
        category.removeAll();
        filterPreferences.clear();
        for (AdBlockEntity entity : abpDao.getAll()) {
            FilterSwitchPreference row = new FilterSwitchPreference(this, entity);
            category.addPreference(row);
            filterPreferences.put(entity.id, row);
        }
    }

    public void showEditDialog(AdBlockEntity entity) {
        Context context = requireContext();
        // Any non-empty address not starting with http counts as local; an empty address gets the
        // address field, as a remote list does.
        boolean local = !entity.url.startsWith("http") && !entity.url.isEmpty();
        // The listeners are built before the dialog exists, so they share this holder, which is
        // filled once the dialog is shown.
        Ref.ObjectRef dialog = new Ref.ObjectRef();
        Ref.BooleanRef needsUpdate = new Ref.BooleanRef();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText title = new EditText(context);
        title.setHint(R.string.blocklist_title);
        title.setText(entity.title);
        layout.addView(title);
        Button fileButton = null;
        if (local) {
            fileButton = new Button(context);
            // The address "file" marks a local list with no file chosen yet, so the button asks
            // for a file instead of showing the address.
            fileButton.setText(entity.url.equals("file") ? getString(R.string.blocklist_choose_file) : entity.url);
            layout.addView(fileButton);
        } else {
            EditText url = new EditText(context);
            url.setHint(R.string.blocklist_url);
            url.setText(entity.url);
            url.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit writes the trimmed text straight into entity.url.
                    entity.url = s.toString().trim();
                }
            });
            layout.addView(url);
        }
        // An entity with id 0 gets no delete or update button, so it can only be saved or
        // cancelled.
        if (entity.id != 0) {
            Button delete = new Button(context);
            delete.setText(R.string.action_delete);
            delete.setOnClickListener(new DeleteConfirmClickListener(this, entity, dialog));
            layout.addView(delete);
            Button update = new Button(context);
            update.setText(R.string.blocklist_update);
            update.setOnClickListener(new MultiClickListener(MultiClickListener.Type.DELETE_RULE, this, entity));
            layout.addView(update);
        }
        // The OK listener receives entity.url as it stood when the dialog was built, alongside the
        // entity that typing keeps changing.
        AlertDialog shown = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.blocklist_edit)
                .setView(layout)
                .setNegativeButton(R.string.action_cancel, null)
                .setPositiveButton(R.string.action_ok, new DialogActionListener(entity, title, entity.url, needsUpdate, this))
                .show();
        dialog.element = shown;
        if (fileButton != null) {
            fileButton.setOnClickListener(new OpenFileClickListener(this, entity, dialog, fileButton, needsUpdate));
            // OK stays disabled while a local list has no file chosen.
            shown.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!entity.url.equals("file"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // Only the picked address is stored; a cancelled pick or another request leaves
            // pendingFileUri as it was.
            pendingFileUri = data.getData();
        }
    }

    /** Updates every list in use in the background; forced ones are fetched again. */
    public void updateBlockLists(Object progress, boolean force) {
        // The update runs on an io thread and the rows are rebuilt on the main thread whether it
        // succeeds or fails, so the switch rows follow the stored lists.
        Completable.fromAction(() -> abpBlockerManager.updateAll(force))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshFiltersIfAttached, error -> refreshFiltersIfAttached());
    }

    /** Fetches one list (when forced or never fetched) and rebuilds the rules. */
    public void updateFilter(AdBlockEntity entity, boolean force) {
        // Same threading as updateBlockLists, for a single list.
        Completable.fromAction(() -> abpBlockerManager.updateFilter(entity, force))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshFiltersIfAttached, error -> refreshFiltersIfAttached());
    }

    private void refreshFiltersIfAttached() {
        // The background work can end after the fragment was removed; rows are only rebuilt while
        // it is still added.
        if (isAdded()) {
            refreshFilters();
        }
    }

    public String updateFrequencyLabel(UpdateFrequency frequency) {
        switch (frequency) {
            case NONE:
                return getString(R.string.block_update_never);
            case WIFI_ONLY:
                return getString(R.string.block_update_wifi);
            // Every value other than NONE and WIFI_ONLY reads as always.
            default:
                return getString(R.string.block_update_always);
        }
    }

    public String updateIntervalLabel(int days) {
        // Days of 1 or less read as daily, 2 to 7 as weekly and more as monthly: 14 gives monthly.
        return getString(days <= 1 ? R.string.block_remote_frequency_daily
                : days <= 7 ? R.string.block_remote_frequency_weekly : R.string.block_remote_frequency_monthly);
    }

    public String modifyFiltersLabel(int value) {
        // 0 reads as disabled, 1 as not for the main frame, and any other value as enabled.
        return getString(value == 0 ? R.string.disable : value == 1 ? R.string.modify_filters_not_for_main_frame : R.string.enable);
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_ad_block;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_ad_block;
    }
}
