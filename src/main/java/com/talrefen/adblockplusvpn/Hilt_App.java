/*
 * Base Application that owns the app-level dependency component and fills App's settings and
 * backup fields from it in onCreate. The fields are filled before the Application's own onCreate
 * runs. The component manager is built around a supplier that holds this instance, and
 * generatedComponent() returns the component the manager produces.
 */
package com.talrefen.adblockplusvpn;

import android.app.Application;

import app.di.AppComponentSupplier;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.di.ApplicationComponent;
import app.di.GeneratedComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.settings.AdBlockSettings;
import app.settings.DeveloperSettingsStore;
import app.settings.LandscapeSettingsStore;
import app.settings.PortraitSettingsStore;

import app.backup.BackupManager;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {

  public final ApplicationComponentManager componentManager =
          new ApplicationComponentManager(
                  new AppComponentSupplier(this, 9));
  /**
   * Set before any provider is called, so a second onCreate call, or a retry after a provider
   * throws, skips injection. The fields are filled at most once per instance.
   */
  public boolean injected = false;

    /** The holder is its own component manager. */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // These casts assume the manager yields an ApplicationComponent; any other type throws
            // ClassCastException here.
            GeneratedComponent component = (GeneratedComponent) generatedComponent();
            App app = (App) this;
            ApplicationComponent aC = (ApplicationComponent) component;
            AdBlockSettings adBlockSettings = (AdBlockSettings) aC.adBlockSettingsProvider.get();
            app.developerSettings = (DeveloperSettingsStore) aC.developerSettingsProvider.get();
            app.portraitSettings = (PortraitSettingsStore) aC.portraitSettingsProvider.get();
            app.landscapeSettings = (LandscapeSettingsStore) aC.landscapeSettingsProvider.get();
            app.backupManager = (BackupManager) aC.backupManagerProvider.get();
            Scheduler diskScheduler = (Scheduler) aC.diskSchedulerProvider.get();
        }
        // Injection is finished before Application.onCreate runs.
        super.onCreate();
    }

}
