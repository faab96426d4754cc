/*
 * The incognito browser screen. It uses the black theme, reports itself as incognito, sets
 * FLAG_SECURE on its window and drops history updates. It forwards new intents to its tabs manager
 * as an ActionTask.
 */
package com.talrefen.adblockplusvpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.talrefen.adblockplusvpn.browser.TabsManager;

import app.actions.ActionHandler;

import app.browser.ActionTask;

import app.browser2.ActionDispatcher;

import app.di.ThemeOption;

public final class IncognitoActivity extends Hilt_IncognitoActivity {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final ThemeOption getThemeOption() {
        return ThemeOption.BLACK;
    }

    @Override
    public final ActionHandler createActionHandler() {
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 0);
        return new ActionHandler(actionDispatcher, 1);
    }

    /**
     * The body is empty, so the title and url reported here are not stored.
     */
    @Override
    public final void updateHistory(String title, String url) {
    }

    @Override
    public final boolean isIncognito() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE: keep incognito pages out of screenshots and the recents preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The flag is set before super.onCreate, so the window is already protected when content
        // is set up.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        TabsManager tabsManager = getTabsManager();
        // The intent goes to the tabs manager as an ActionTask before the superclass handles it.
        tabsManager.execute(new ActionTask(2, intent, tabsManager));
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
