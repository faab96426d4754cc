/*
 * Robolectric tests of the incognito browser screen. They open it the way a user does, through the
 * browser screen's main-menu item, and check that it keeps private browsing apart from the normal
 * screen. incognitoFrom is the shared entry point: it captures the intent the menu click starts
 * and builds the incognito activity from that same intent, so every test starts from the real
 * launch path. The checks cover window security, theme, history recording, cookie policy per
 * screen, and the ongoing notification that counts incognito tabs. Settings, the history rows,
 * CookieManager and the notification manager are shared through the application, so the order of
 * steps inside a test matters.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.app;
import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static com.talrefen.adblockplusvpn.TestSupport.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;

import com.talrefen.adblockplusvpn.activity.IncognitoActivity;
import com.talrefen.adblockplusvpn.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.browser2.IncognitoNotificationHandler;
import app.di.ThemeOption;
import app.webview.SearchSession;
import app.webview.WebViewRequest;

import java.util.List;
import app.settings.AdBlockSettings;

@RunWith(RobolectricTestRunner.class)
public class IncognitoTest {

    /** The incognito screen as the main menu's item of the browser screen opens it. */
    private static ActivityController<IncognitoActivity> incognitoFrom(MainActivity main) {
        // The click only asks Android to start the screen. Robolectric launches nothing, so the
        // started intent is read back from the shadow and replayed.
        main.iBindingMainMenu.menuItemIncognito.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() drives the screen to resumed. Idling the main looper afterwards runs any work
        // posted during startup before the caller inspects the screen.
        ActivityController<IncognitoActivity> screen = Robolectric.buildActivity(IncognitoActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static IncognitoActivity incognito() {
        return incognitoFrom(browser()).get();
    }

    @Test
    public void leavingIncognitoLeavesTheNormalTabsHistoryAndSession() {
        // This main screen is built directly so the test can pause, stop and restart it around the
        // incognito session, as the system does when one screen covers another.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        // The normal screen now holds two tabs, the homepage tab opened at start and this one,
        // which is the list asserted after returning.
        main.tabsManager.newTab(new WebViewRequest("https://normal.example/"), true);
        ActivityController<IncognitoActivity> incognito = incognitoFrom(main);
        mainScreen.pause().stop();
        incognito.get().searchView.setText("https://secret.example/");
        incognito.get().searchView.onEditorAction(EditorInfo.IME_ACTION_GO);
        // The secret address is loaded, then the screen is exited and destroyed before the main
        // screen resumes. The asserts below show none of it reached the normal tabs.
        incognito.get().executeAction(R.id.action_exit);
        incognito.pause().stop().destroy();
        mainScreen.restart().start().resume();

        String home = settings().getHomepage();
        assertEquals(List.of(home, "https://normal.example/"), urls(main));
        SearchSession shown = main.tabsManager.currentTab;
        // The shadow web view loads nothing, so the page-load callbacks are fired by hand. The
        // history count is taken after this, so only the typed address adds a row.
        shadowOf(shown.webView).performSuccessfulPageLoadClientCallbacks();
        int before = BrowsingTest.historyRows();
        main.searchView.setText("https://typed.example/");
        main.searchView.onEditorAction(EditorInfo.IME_ACTION_GO);
        ShadowLooper.idleMainLooper();
        assertEquals("https://typed.example/", shown.getUrl());
        assertEquals(before + 1, BrowsingTest.historyRows());
        // Pausing comes before browser() builds a fresh main screen. That screen shows the typed
        // address, so it picks up the tabs as they stood when this one paused.
        mainScreen.pause();
        assertEquals(List.of(home, "https://typed.example/"), urls(browser()));
    }

    private static List<String> urls(MainActivity main) {
        List<String> urls = new java.util.ArrayList<>();
        main.tabsManager.tabList.forEach(tab -> urls.add(tab.getUrl()));
        return urls;
    }

    private static NotificationManager notifications() {
        return app().getSystemService(NotificationManager.class);
    }

    @Test
    public void incognitoBrowserIsSecureBlackAndRecordsNoHistory() {
        IncognitoActivity activity = incognito();
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(ThemeOption.BLACK, activity.themeOption);
        assertTrue(activity.isIncognito());
        SearchSession tab = activity.tabsManager.currentTab;
        shadowOf(tab.webView).performSuccessfulPageLoadClientCallbacks();
        int before = BrowsingTest.historyRows();
        // The same page-load callbacks are fired as in the normal screen, yet loading an address
        // here leaves the history row count unchanged.
        tab.loadUrl("https://secret.example/");
        ShadowLooper.idleMainLooper();
        assertEquals(before, BrowsingTest.historyRows());

        // A VIEW intent delivered to the running screen opens its address in a new tab and selects
        // it, so the count goes from 1 to 2 rather than the current page being replaced.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://next.example/")));
        assertEquals(2, activity.tabsManager.tabList.size());
        assertEquals("https://next.example/", activity.tabsManager.currentTab.getUrl());
    }

    @Test
    public void cookiePolicyFollowsTheSettingsOfEachScreen() {
        AdBlockSettings settings = settings();
        settings.acceptCookiesDelegate.setValue(settings, null, false);
        // Each browser() call builds a screen that applies the current setting to the process-wide
        // CookieManager, which is why a screen is rebuilt after every change.
        browser();
        assertFalse(CookieManager.getInstance().acceptCookie());
        settings.acceptCookiesDelegate.setValue(settings, null, true);
        browser();
        assertTrue(CookieManager.getInstance().acceptCookie());

        // Incognito follows its own preference, unless developer flag 1 says to use the general one.
        settings.incognitoCookies.setValue(settings, AdBlockSettings.PROPERTIES[5], false);
        incognito();
        assertFalse(CookieManager.getInstance().acceptCookie());
        // commit() writes synchronously, so the flag is stored before the next incognito screen
        // reads it.
        app().developerSettings.preferences.edit().putInt("flags", 1).commit();
        incognito();
        assertTrue(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void notificationFollowsTheIncognitoTabCount() {
        ActivityController<IncognitoActivity> screen = incognitoFrom(browser());
        IncognitoActivity activity = screen.get();
        // The notification is posted while the screen starts, so it is present as soon as
        // incognitoFrom returns. Its title counts the single tab the screen opens with.
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("1 incognito tab open", shadowOf(shown).getContentTitle().toString());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Tapping the notification must bring back the incognito screen, so the pending intent is
        // checked both for its target class and for being an activity intent.
        Intent back = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(IncognitoActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(shadowOf(shown.contentIntent).isActivityIntent());

        activity.executeAction(R.id.action_new_tab);
        // After the new tab, the notification list still holds the notification at index 0, now
        // with the plural title for 2 tabs.
        assertEquals("2 incognito tabs open",
                shadowOf(shadowOf(notifications()).getAllNotifications().get(0)).getContentTitle().toString());
        // Exit closes the incognito screen, and its notification with it.
        activity.executeAction(R.id.action_exit);
        screen.pause().stop().destroy();
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
        // A negative tab count is rejected with IllegalArgumentException rather than posted.
        assertThrows(IllegalArgumentException.class, () -> new IncognitoNotificationHandler(activity, 1).invoke(-1));

        // Outside incognito the count posts nothing; kind 0 shows the current tab's address again.
        MainActivity main = browser();
        new IncognitoNotificationHandler(main, 1).invoke(3);
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
        // Text is typed first so the kind 0 call has something to overwrite. Afterwards the box
        // holds the current tab's address, not the argument passed in.
        main.searchView.setText("typed");
        new IncognitoNotificationHandler(main, 0).invoke("typed");
        assertEquals(main.tabsManager.currentTab.getUrl(), main.searchView.getText().toString());
    }
}
