package com.talrefen.adblockplusvpn.activity;

import androidx.lifecycle.y0_2;

import app.browser2.ActivityInjector;

import h5.b_2;

import m8.a_2;

public abstract class Hilt_SettingsActivity extends ThemedSettingsActivity implements b_2 {

  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_SettingsActivity() {
    p(new ActivityInjector(this, 3));
  }

    @Override
    public final Object d() {
        // The volatile read skips the lock once the manager exists. The second check inside the
        // lock stops a second manager from being created.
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
    public final y0_2 q() {
        return a_2.A(this, super.q());
    }
}
