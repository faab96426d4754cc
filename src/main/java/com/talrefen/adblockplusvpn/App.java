/*
 * The Application class: after Hilt_App's onCreate it stores itself in AppSettings.app for static
 * access and registers with the process lifecycle, so onMoveToForeground logs each time the app
 * comes to the foreground.
 */
package com.talrefen.adblockplusvpn;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.backup.BackupManager;
import app.settings.DeveloperSettingsStore;
import app.settings.LandscapeSettingsStore;
import app.settings.PortraitSettingsStore;
import app.tls.AppSettings;

import timber.log.Timber;

/**
 * The application: Hilt_App builds the component and fills the fields below before onCreate runs
 * on; App then follows the process lifecycle.
 */
public class App extends Hilt_App implements LifecycleObserver {
    public DeveloperSettingsStore developerSettings;
    public PortraitSettingsStore portraitSettings;
    public LandscapeSettingsStore landscapeSettings;
    public BackupManager backupManager;
    public String rulesSnapshot = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so the injected fields are in place before other code reaches
        // them through AppSettings.app.
        AppSettings.app = this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Timber.d("onMoveToForeground");
    }
}
