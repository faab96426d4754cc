/*
 * Base for the settings screen. The constructor registers an ActivityInjector with code 3, and
 * generatedComponent() creates the activity component manager once using double-checked locking.
 * DefaultViewModelFactories produces the default view model factory from the superclass factory.
 */
package com.talrefen.adblockplusvpn.activity;

import androidx.lifecycle.ViewModelProvider;

import app.browser2.ActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SettingsActivity extends ThemedSettingsActivity implements GeneratedComponentManagerHolder {

  /**
   * Null until the first generatedComponent() call. volatile makes sure the unlocked null check
   * sees a completely built manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_SettingsActivity() {
    addOnContextAvailableListener(new ActivityInjector(this, 3));
  }

    /** The holder is its own component manager. */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The lock is taken only while the manager is still null, so once it exists, later
            // calls read it without synchronizing.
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
