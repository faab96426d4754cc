/*
 * Base for the splash screen, built on LocaleAwareActivity. It registers an ActivityInjector with
 * code 4, creates its activity component manager lazily in generatedComponent(), and gets the
 * default view model factory through DefaultViewModelFactories.
 */
package com.talrefen.adblockplusvpn.activity;

import androidx.lifecycle.ViewModelProvider;

import app.browser2.ActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SplashActivity extends LocaleAwareActivity
     implements GeneratedComponentManagerHolder {

  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_SplashActivity() {
    addOnContextAvailableListener(new ActivityInjector(this, 4));
  }

    /** The holder is its own component manager. */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The unlocked read skips the lock once the manager exists, and the re-check under the
            // lock keeps two racing threads from creating two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        // After the first call, every call goes straight here and uses the same manager.
        return componentManager.generatedComponent();
    }

  @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
