package com.talrefen.adblockplusvpn.activity;

import androidx.lifecycle.ViewModelProvider;

import app.browser2.ActivityInjector;

import h5.b_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ReadingActivity extends ThemedActivity implements b_2 {

  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_ReadingActivity() {
    addOnContextAvailableListener(new ActivityInjector(this, 2));
  }

    @Override
    public final Object d() {
        // Double-checked locking. The volatile field makes a non-null read show a fully built
        // manager, and the lock keeps two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

  @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
