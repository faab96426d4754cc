/*
 * The normal-browsing screen: it builds its action handler with the value 1 and hands each new
 * intent to tabsManager as an ActionTask before the superclass sees it.
 */
package com.talrefen.adblockplusvpn.activity;

import android.content.Intent;

import app.actions.ActionHandler;
import app.browser.ActionTask;
import app.browser2.ActionDispatcher;

/**
 * The browser screen for normal browsing.
 */
public final class MainActivity extends Hilt_MainActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public ActionHandler createActionHandler() {
        return new ActionHandler(new ActionDispatcher(this, 1), 1);
    }

    @Override
    public void onNewIntent(Intent intent) {
        tabsManager.execute(new ActionTask(2, intent, tabsManager));
        super.onNewIntent(intent);
    }
}
