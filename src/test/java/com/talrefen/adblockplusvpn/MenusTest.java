/*
 * Robolectric tests that drive the browser screen's menus and gestures as a user would: clicks on
 * main-menu and page-menu items, raw touch sequences on the menu button, long presses on links,
 * and the first-run tip. Each test gets a screen from browser() and checks what every action did
 * to tabs, started intents, dialogs, toasts, the clipboard or system services. The helpers read
 * back what the app asked Android to do. startedActivity takes the next queued intent, sheetScreen
 * finds the fragment shown in the bottom sheet, overlays counts certain decor children, and
 * longPressLink fakes a link hit and picks a list entry. postedUiStepsDoTheirPart runs the
 * screen's posted steps directly by code number.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.await;
import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static com.talrefen.adblockplusvpn.TestSupport.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talrefen.adblockplusvpn.activity.IncognitoActivity;
import com.talrefen.adblockplusvpn.activity.MainActivity;
import com.talrefen.adblockplusvpn.activity.ReadingActivity;
import com.talrefen.adblockplusvpn.activity.SettingsActivity;
import com.talrefen.adblockplusvpn.settings.fragment.BottomSheetDialogFragment;
import com.talrefen.adblockplusvpn.settings.fragment.OptionsSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.PageHistorySettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.browser2.TutorialTipAction;
import app.browser2.WebBrowserActionRunnable;
import app.databinding.MainMenuBinding;
import app.databinding.OptionsMenuBinding;
import app.webview.SearchSession;
import app.settings.AdBlockSettings;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    private static String startedActivity(MainActivity activity) {
        // Robolectric queues every intent the screen starts. This pops the next one and returns
        // its target class name, or null when nothing was started, so each call consumes one
        // launch.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static Object sheetScreen(MainActivity activity) {
        // Fragment transactions are committed on the main looper, so the looper is idled before
        // the lookup. The sheet is found by its tag, and its first child fragment is the screen it
        // hosts. A NullPointerException follows if no sheet with that tag exists.
        ShadowLooper.idleMainLooper();
        BottomSheetDialogFragment sheet = (BottomSheetDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(BottomSheetDialogFragment.TAG);
        return sheet.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void mainMenuItemsDoWhatTheySay() {
        MainActivity activity = browser();
        MainMenuBinding menu = activity.iBindingMainMenu;
        activity.toolbarBinding().menuButton.performClick();
        // The popup is checked only after idling the looper, so any work the click posted has run.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.iMenuMain.isShowing());
        menu.menuItemNewTab.performClick();
        // Picking an item closes the main menu before it acts. The new tab makes two: the startup
        // tab plus this one.
        assertFalse(activity.iMenuMain.isShowing());
        assertEquals(2, activity.tabsManager.tabList.size());

        SearchSession tab = activity.tabsManager.currentTab;
        tab.loadUrl("https://page.example/");
        // Home loads the homepage into the current tab in place of page.example. The shadow web
        // view records each reload call, so exactly one is expected.
        menu.homeButton.performClick();
        assertEquals(settings().getHomepage(), tab.getUrl());
        menu.reloadButton.performClick();
        assertEquals(1, shadowOf(tab.webView).getReloadInvocations());

        menu.menuItemWebPage.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.iMenuWebPage.isShowing());
        menu.menuItemSessions.performClick();
        assertTrue(activity.sessionsMenu.isShowing());
        menu.menuItemBookmarks.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.bookmarksDialog.isShowing());
        // The bookmarks sheet opens fully expanded rather than at its peek height.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bookmarksDialog.getBehavior().getState());

        menu.menuItemHistory.performClick();
        // The switch to the history and downloads pages is not immediate here. The check goes
        // through await for the address to change instead of asserting at once.
        assertTrue(await(() -> activity.tabsManager.currentTab.getUrl().endsWith("/history.html")));
        menu.menuItemDownloads.performClick();
        assertTrue(await(() -> activity.tabsManager.currentTab.getUrl().endsWith("/downloads.html")));

        menu.menuItemOptions.performClick();
        assertTrue(sheetScreen(activity) instanceof OptionsSettingsFragment);
        menu.menuItemIncognito.performClick();
        assertEquals(IncognitoActivity.class.getName(), startedActivity(activity));
        menu.menuItemSettings.performClick();
        assertEquals(SettingsActivity.class.getName(), startedActivity(activity));
        // Exit is clicked last because it finishes the screen.
        menu.menuItemExit.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageMenuCheckboxesFollowTheTabAndToggleIt() {
        MainActivity activity = browser();
        SearchSession tab = activity.tabsManager.currentTab;
        tab.loadUrl("https://page.example/");
        // The tab's flags are set directly before the menu opens, so the checkboxes must take
        // their state from the tab when shown: dark on, desktop off, ad blocking on.
        tab.darkMode = true;
        activity.showMenu();
        ShadowLooper.idleMainLooper();
        OptionsMenuBinding menu = activity.iMenuWebPage.iBinding;
        assertTrue(activity.iMenuWebPage.isShowing());
        assertTrue(menu.menuItemDarkMode.isChecked());
        assertFalse(menu.menuItemDesktopMode.isChecked());
        assertTrue(menu.menuItemAdBlock.isChecked());

        // Each item click toggles its flag on the tab and closes the menu, so the menu is reopened
        // before the next click.
        menu.menuItemDarkMode.performClick();
        assertFalse(tab.darkMode);
        assertFalse(activity.iMenuWebPage.isShowing());
        activity.showMenu();
        menu.menuItemDesktopMode.performClick();
        assertTrue(tab.desktopMode);
        // Desktop mode also swaps the web view's user agent for the screen's desktop string.
        assertEquals(MainActivity.DESKTOP_USER_AGENT, tab.webView.getSettings().getUserAgentString());
        activity.showMenu();
        menu.menuItemAdBlock.performClick();
        // Reopening after the last toggle refreshes all three checkboxes from the tab. They now
        // read ad blocking off, dark off and desktop on.
        activity.showMenu();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.menuItemAdBlock.isChecked());
        assertFalse(menu.menuItemDarkMode.isChecked());
        assertTrue(menu.menuItemDesktopMode.isChecked());

        // Forward and back keep the menu open and only hide its item list.
        menu.backButton.performClick();
        assertTrue(activity.iMenuWebPage.isShowing());
        assertEquals(View.GONE, menu.layoutMenuItemsContainer.getVisibility());
    }

    private static void touch(View view, long time, int action, float y) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. Here both
        // times are the given time, x is fixed at 5 and meta state is 0. The event goes through
        // dispatchTouchEvent as a real touch would, and the callers space the times so the gesture
        // detector sees taps as separate or paired.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, 5, y, 0));
    }

    @Test
    public void menuButtonGesturesOpenAndDismissThePageMenu() {
        MainActivity activity = browser();
        View button = activity.toolbarBinding().menuButton;
        // Times are in uptime milliseconds, the clock MotionEvent uses. The two down-up pairs
        // start 90 ms apart, which makes a double tap. The idle between them lets any handling
        // posted by the first pair run.
        long now = android.os.SystemClock.uptimeMillis();
        touch(button, now, android.view.MotionEvent.ACTION_DOWN, 5);
        touch(button, now + 30, android.view.MotionEvent.ACTION_UP, 5);
        ShadowLooper.idleMainLooper();
        touch(button, now + 90, android.view.MotionEvent.ACTION_DOWN, 5);
        touch(button, now + 120, android.view.MotionEvent.ACTION_UP, 5);
        ShadowLooper.idleMainLooper();
        // A double tap opens the page menu alone.
        assertTrue(activity.iMenuWebPage.isShowing());
        assertFalse(activity.iMenuMain.isShowing());

        activity.iMenuWebPage.dismiss();
        // Moving 2000 ms ahead puts this gesture well outside the earlier taps. The pointer
        // travels from y 5 through 150 to 300, a downward drag, which also opens the page menu
        // alone.
        now += 2000;
        touch(button, now, android.view.MotionEvent.ACTION_DOWN, 5);
        touch(button, now + 20, android.view.MotionEvent.ACTION_MOVE, 150);
        touch(button, now + 40, android.view.MotionEvent.ACTION_UP, 300);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.iMenuWebPage.isShowing());
        assertFalse(activity.iMenuMain.isShowing());

        // A single tap dismisses the page menu and opens the main menu.
        now += 2000;
        touch(button, now, android.view.MotionEvent.ACTION_DOWN, 5);
        touch(button, now + 30, android.view.MotionEvent.ACTION_UP, 5);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.iMenuWebPage.isShowing());
        assertTrue(activity.iMenuMain.isShowing());
    }

    @Test
    public void pageMenuEntriesActOnThePage() {
        MainActivity activity = browser();
        SearchSession tab = activity.tabsManager.currentTab;
        tab.loadUrl("https://page.example/");
        tab.title = "Page";
        OptionsMenuBinding menu = activity.iMenuWebPage.iBinding;

        activity.showMenu();
        menu.menuItemTranslate.performClick();
        assertEquals(MainActivity.TRANSLATE_URL + "https%3A%2F%2Fpage.example%2F",
                activity.tabsManager.currentTab.getUrl());
        activity.tabsManager.switchToTab(0);

        activity.showMenu();
        menu.menuItemAddBookmark.performClick();
        assertEquals(activity.getString(R.string.bookmark_added), ShadowToast.getTextOfLatestToast());
        // The bookmark is read back as the first stored entry, so the bookmark list is expected to
        // hold only this one.
        assertEquals("https://page.example/", activity.bookmarks().getBookmarks().get(0).url);

        activity.showMenu();
        menu.menuItemShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps the actual send intent as EXTRA_INTENT, and the page address
        // travels as that intent's EXTRA_TEXT.
        assertEquals("https://page.example/",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        activity.showMenu();
        menu.menuItemReaderMode.performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadingActivity.class.getName(), reader.getComponent().getClassName());
        // Reader mode starts its own screen and passes the page address as the EXTRA_URL extra.
        assertEquals("https://page.example/", reader.getStringExtra(ReadingActivity.EXTRA_URL));

        activity.showMenu();
        menu.menuItemAddToHome.performClick();
        // Adding to home pins one shortcut, which is read back from Robolectric's shadow
        // ShortcutManager.
        assertEquals(1, activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());

        activity.showMenu();
        menu.menuItemPrint.performClick();
        // For printing, only the closing of the menu is checked.
        assertFalse(activity.iMenuWebPage.isShowing());

        activity.showMenu();
        menu.menuItemFind.performClick();
        // Find in page shows the search app bar of the screen's layout.
        assertEquals(View.VISIBLE, activity.getBinding().searchInclude.appBar.getVisibility());

        activity.showMenu();
        menu.menuItemMainMenu.performClick();
        assertTrue(activity.iMenuMain.isShowing());

        activity.showMenu();
        menu.menuItemPageHistory.performClick();
        assertTrue(sheetScreen(activity) instanceof PageHistorySettingsFragment);
    }

    private static int overlays(MainActivity activity) {
        // Counts the direct children of the window's decor view that are of type x8.c_2. The
        // first-run tip test expects one after a first launch and none after the second.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof x8.c_2) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void firstRunTipShowsOnce() {
        MainActivity activity = browser();
        // The tip appears only once the main looper's virtual clock has moved one second ahead, so
        // idleFor runs every task due in that span before counting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, overlays(activity));
        AdBlockSettings settings = settings();
        // The stored tutorial step is read through its delegate with the property descriptor at
        // index 56. After the first tip it holds 87.
        assertEquals(87, (int) settings.tutorialStep.getValue(settings, AdBlockSettings.PROPERTIES[56]));
        MainActivity again = browser();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // A second screen finds that stored step and shows no tip.
        assertEquals(0, overlays(again));

        // Run by hand, tip action 1 opens the page menu.
        new TutorialTipAction(again, 1).invoke();
        assertTrue(again.iMenuWebPage.isShowing());
    }

    /** A long press on a link of the page, then the choice at the position in its list. */
    private static void longPressLink(MainActivity activity, int choice) {
        android.webkit.WebView page = activity.tabsManager.currentTab.webView;
        // The hit test is set to an anchor link carrying the link address, the kind of result a
        // long press on a link yields.
        shadowOf(page).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(
                android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://link.example/"));
        // The host's web view is inert: its long-press listener is called as the touch would.
        assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Clicking the entry at the given position runs that action. As the test below shows,
        // entry 0 shares, entry 1 copies the address and entry 2 copies the link text.
        dialog.getListView().performItemClick(null, choice, 0);
        // The looper is idled so the chosen action, with its started intent, clip or toast, has
        // taken effect before the caller checks it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void linkActionsShareAndCopy() {
        MainActivity activity = browser();
        longPressLink(activity, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        longPressLink(activity, 1);
        assertEquals("https://link.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.message_text_copied), ShadowToast.getTextOfLatestToast());
        // The clipboard is emptied first, so the next check passes only if entry 2 copied
        // something itself.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", ""));
        // The page has not told the link's text: its address stands for it.
        longPressLink(activity, 2);
        assertEquals("https://link.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void postedUiStepsDoTheirPart() {
        MainActivity activity = browser();
        activity.tabsDialog.show();
        // Each WebBrowserActionRunnable runs the screen step chosen by its code. Code 0 expands
        // the open tabs sheet.
        new WebBrowserActionRunnable(activity, 0).run();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.tabsDialog.getBehavior().getState());
        activity.getBinding().toolbarContainer.setVisibility(View.GONE);
        // Code 4 hides the tabs sheet and makes the hidden toolbar visible again.
        new WebBrowserActionRunnable(activity, 4).run();
        assertFalse(activity.tabsDialog.isShowing());
        assertEquals(View.VISIBLE, activity.getBinding().toolbarContainer.getVisibility());
        activity.pendingTask = new Object();
        // Code 12 leaves pendingTask null, and code 16 leaves isActionLocked false.
        new WebBrowserActionRunnable(activity, 12).run();
        assertNull(activity.pendingTask);
        activity.isActionLocked = true;
        new WebBrowserActionRunnable(activity, 16).run();
        assertFalse(activity.isActionLocked);
        activity.getBinding().tabViewContainerOne.setRefreshing(true);
        // Code 15 stops the refresh spinner of the first tab container.
        new WebBrowserActionRunnable(activity, 15).run();
        assertFalse(activity.getBinding().tabViewContainerOne.isRefreshing());
        // The counter is set to 9 first, so the check shows that code 19 rewrote it from the
        // single open tab.
        activity.toolbarBinding().tabCountView.updateCount(9);
        new WebBrowserActionRunnable(activity, 19).run();
        assertEquals("1", activity.toolbarBinding().tabCountView.getText().toString());
        assertNotNull(activity.iMenuMain);
    }
}
