/*
 * Builds the backup screen and wires two actions to it. Export starts the dialog's intent under
 * EXPORT_REQUEST and picks up the answer in onActivityResult. That answer's URI goes with the
 * repository to backupDialog.exportBookmarks, and on completion an ActionTask is run with the same
 * URI. Delete hands the click to a SettingsTask. The fields are filled in onAttach, which the
 * fragment lifecycle runs before onCreatePreferences, so the handlers find them set.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.browser.TabsManager;

import app.adblock.AppModule;
import app.backup.BackupDialog;
import app.backup.BackupManager;
import app.browser.ActionTask;
import app.settings.SettingsTask;
import app.viewmodel.FragmentInjector;

import io.reactivex.rxjava3.core.Scheduler;

import app.settings.AdBlockSettings;

/**
 * Backup settings: exporting the bookmarks to a file the user picks, and deleting them all.
 */
public class BackupSettingsFragment extends AbstractSettingsFragment {
    /**
     * The request code that onActivityResult matches to tell the picker's answer from other
     * results.
     */
    public static final int EXPORT_REQUEST = 200;

    public BackupManager bookmarkRepository;
    public Application application;
    public BackupDialog backupDialog;
    public AppModule adBlockDialog;
    public Scheduler databaseScheduler;
    public Scheduler workerScheduler;
    public SharedPreferences preferences;
    public SharedPreferences developerPreferences;
    public SharedPreferences landscapePreferences;
    public SharedPreferences portraitPreferences;
    public SharedPreferences settingsPreferences;
    public AdBlockSettings adBlockSettings;
    public TabsManager tabsManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((BackupSettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectBackup(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // The callback is a Kotlin function, so the lambda returns Unit.INSTANCE after starting
        // the picker.
        addActionPreference("export_bookmarks", true, null, () -> {
            startActivityForResult(backupDialog.exportIntent(), EXPORT_REQUEST);
            return kotlin.Unit.INSTANCE;
        });
        addActionPreference("delete_bookmarks", true, null, new SettingsTask(this, 7));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Goes on only for this request code with a non-null URI. A cancelled picker usually sends
        // no data and is skipped here.
        if (requestCode == EXPORT_REQUEST && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // exportBookmarks takes a bookmark.FileStorage, so the repository must be one or the
            // cast throws. Subscription happens on databaseScheduler and the result is observed on
            // workerScheduler. On completion ActionTask(7, this, uri) runs, and the error handler
            // is empty, so a failed export gives no feedback here.
            backupDialog.exportBookmarks(requireContext(), (bookmark.FileStorage) bookmarkRepository, uri)
                    .subscribeOn(databaseScheduler).observeOn(workerScheduler)
                    .subscribe(() -> new ActionTask(7, this, uri).invoke(), error -> { });
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_backup;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_backup;
    }
}
