package com.talrefen.adblockplusvpn;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.m_2;

import java.util.Map;

public class App_LifecycleAdapter {
  public final App app;

  public App_LifecycleAdapter(App app) {
    this.app = app;
  }

  /**
   * Only ON_START leads to onMoveToForeground. Any other event, or any call with hasExecuted true,
   * returns without doing anything.
   */
  public final void onLifecycleEvent(m_2 event, boolean hasExecuted, b0_2 validator) {
    boolean hasLogged = validator != null;
    if (hasExecuted) return;
    if (event == m_2.ON_START) {
      if (hasLogged) {
        // Record the call in the logger so onMoveToForeground is delivered only once.
        Map calledMethods = validator.a;
        Integer previous = (Integer) calledMethods.get("onMoveToForeground");
        int mask = previous != null ? previous : 0;
        // Bit 1 of the stored mask marks the call. A missing entry counts as 0, so the first
        // ON_START goes through, and other bits are kept (stored 2 becomes 3).
        boolean alreadyCalled = (mask & 1) != 0;
        calledMethods.put("onMoveToForeground", mask | 1);
        if (alreadyCalled) return;
      }
      this.app.onMoveToForeground();
    }
  }
}
