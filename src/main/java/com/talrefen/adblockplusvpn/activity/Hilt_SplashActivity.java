package com.talrefen.adblockplusvpn.activity;

import androidx.lifecycle.y0_2;

import app.browser2.ActivityInjector;

import h5.b_2;

import m8.a_2;

public abstract class Hilt_SplashActivity extends LocaleAwareActivity
     implements b_2 {

  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_SplashActivity() {
    p(new ActivityInjector(this, 4));
  }

    @Override
    public final Object d() {
        // Double-checked locking. The volatile field and the lock together make sure only one
        // manager is ever built and published.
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
