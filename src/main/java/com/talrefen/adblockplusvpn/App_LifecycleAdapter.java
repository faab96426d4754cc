package com.talrefen.adblockplusvpn;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_LifecycleAdapter implements GeneratedAdapter {
  public final App app;

  public App_LifecycleAdapter(App app) {
    this.app = app;
  }

  /**
   * Only ON_START leads to onMoveToForeground. Any other event, or any call with hasExecuted true,
   * returns without doing anything.
   */
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasExecuted, MethodCallsLogger validator) {
    boolean hasLogged = validator != null;
    if (hasExecuted) return;
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogged) {
        // Record the call in the logger so onMoveToForeground is delivered only once.
        // Bit 1 of the stored mask marks the call. A missing entry counts as 0, so the first
        // ON_START goes through, and other bits are kept (stored 2 becomes 3).
        if (!validator.approveCall("onMoveToForeground", 1)) return;
      }
      this.app.onMoveToForeground();
    }
  }
}
