/*
 * Robolectric tests of browsing in the main activity. They cover the address bar's searches and
 * addresses, enter-key submission, history rows, pull-to-refresh, the toolbar buttons and
 * gestures, incoming intents, the warning before a file address, find in page, toolbar height by
 * orientation, and the address bar's delayed focus. Page loads are simulated through the
 * Robolectric web view shadow, and the main looper is idled so posted work runs before each check.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static com.talrefen.adblockplusvpn.TestSupport.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebViewClient;

import com.talrefen.adblockplusvpn.activity.MainActivity;
import com.talrefen.adblockplusvpn.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.browser2.CallbackAdapter;
import app.webview.SearchSession;
import history.DomainStorage;

@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {

    /**
     * Setting the text and firing IME_ACTION_GO submits the field the way a keyboard's Go key
     * does.
     */
    private static void type(MainActivity activity, String text) {
        activity.searchView.setText(text);
        activity.searchView.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    @Test
    public void oneEnterPressSubmitsOnce() {
        MainActivity activity = browser();
        // The host's web view loads each address it is given, as a device does.
        shadowOf(activity.tabsManager.currentTab.webView).performSuccessfulPageLoadClientCallbacks();
        ShadowLooper.idleMainLooper();
        int before = historyRows();
        activity.searchView.requestFocus();
        activity.searchView.setText("blue whale");
        // A full enter press, down then up, adds exactly one history row, so the pair submits the
        // query only once.
        activity.searchView.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        activity.searchView.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
        // Words become the engine's query URL with spaces as "+": "blue whale" becomes
        // "blue+whale".
        assertEquals(activity.searchEngineProvider.getCurrent().queryUrl + "blue+whale", activity.tabsManager.currentTab.getUrl());
        assertEquals(before + 1, historyRows());
    }

    @Test
    public void pullingThePageDownReloadsIt() throws ReflectiveOperationException {
        MainActivity activity = browser();
        activity.tabsManager.newTab(new app.webview.WebViewRequest("https://second.example/"), true);
        SearchSession tab = activity.tabsManager.currentTab;
        com.talrefen.adblockplusvpn.view.PullRefreshLayout layout = activity.getBinding().tabViewContainerOne;
        // Exact 480×800 specs give the layout and its web view a real size, which the touch steps
        // below need.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        // The page swapped in is the one that the layout sizes.
        assertEquals(480, tab.webView.getMeasuredWidth());
        long now = SystemClock.uptimeMillis();
        // Eleven events 20 ms apart: DOWN at y 10, MOVEs adding 60 px each, and UP at step 10 at y
        // 610, so the pull is 600 px in 200 ms.
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, action, 200, 10 + step * 60, 0));
        }
        assertTrue(layout.isRefreshing());
        // The spinner stays beside the page; the end of its turn, which drawn frames
        // bring on a device, calls the layout's refresh listener.
        assertEquals(View.VISIBLE, TestSupport.find(layout, android.widget.ImageView.class, 0).getVisibility());
        // A private field of the library's SwipeRefreshLayout; the test breaks if that field is
        // renamed.
        java.lang.reflect.Field turnEnd = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class
                .getDeclaredField("mRefreshListener");
        turnEnd.setAccessible(true);
        ((android.view.animation.Animation.AnimationListener) turnEnd.get(layout)).onAnimationEnd(null);
        ShadowLooper.idleMainLooper();
        // Exactly one reload of the second tab shows the refresh hit the current page.
        assertEquals(1, shadowOf(tab.webView).getReloadInvocations());
        assertFalse(layout.isRefreshing());
    }

    private static WebViewClient client(SearchSession tab) {
        return shadowOf(tab.webView).getWebViewClient();
    }

    /**
     * Counts all rows of the history table in the privacy store; the cursor is closed by
     * try-with-resources.
     */
    static int historyRows() {
        DomainStorage storage = (DomainStorage) component().privacyRepository.get();
        try (Cursor cursor = storage.openDatabase().query("history", null, null, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void addressBarLoadsAnAddressOrSearchesWordsAndRecordsTheVisit() {
        MainActivity activity = browser();
        SearchSession tab = activity.tabsManager.currentTab;
        type(activity, "red cats");
        assertEquals(activity.searchEngineProvider.getCurrent().queryUrl + "red+cats", tab.getUrl());
        // The host's web view calls the tab's clients as a page load does.
        shadowOf(tab.webView).performSuccessfulPageLoadClientCallbacks();
        int before = historyRows();
        type(activity, "example.com");
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.com", tab.getUrl());
        assertEquals("https://example.com", activity.searchView.getText().toString());
        assertEquals(View.VISIBLE, activity.toolbarBinding().searchLayout.sslStatus.getVisibility());
        // The shadow's page-load callbacks leave progress at 100, and the visit adds one history
        // row.
        assertEquals(100, activity.getBinding().toolbarInclude.progressView.getProgress());
        assertEquals(before + 1, historyRows());
        type(activity, "http://plain.example/");
        ShadowLooper.idleMainLooper();
        // A plain http address hides the SSL status.
        assertEquals(View.GONE, activity.toolbarBinding().searchLayout.sslStatus.getVisibility());
    }

    @Test
    public void toolbarButtonsActOnTheCurrentTab() {
        MainActivity activity = browser();
        SearchSession tab = activity.tabsManager.currentTab;
        shadowOf(tab.webView).pushEntryToHistory("https://one.example/");
        shadowOf(tab.webView).pushEntryToHistory("https://two.example/");
        // Two history entries allow going back but not forward; onTabUpdated refreshes the
        // buttons' enabled states.
        activity.onTabUpdated(tab);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.toolbarBinding().backButton.isEnabled());
        assertFalse(activity.toolbarBinding().forwardButton.isEnabled());
        activity.toolbarBinding().backButton.performClick();
        assertEquals(1, shadowOf(tab.webView).getGoBackInvocations());
        activity.toolbarBinding().reloadButton.performClick();
        assertEquals(1, shadowOf(tab.webView).getReloadInvocations());
        activity.toolbarBinding().homeButton.performClick();
        assertEquals(TestSupport.settings().getHomepage(), tab.getUrl());
    }

    @Test
    public void incomingIntentsOpenTabsSearchOrFillTheAddressBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://view.example/"))).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("https://view.example/", activity.tabsManager.currentTab.getUrl());

        int tabs = activity.tabsManager.tabList.size();
        // A web search intent opens a new tab whose URL ends in the query with "+" for the space.
        activity.onNewIntent(new Intent(Intent.ACTION_WEB_SEARCH).putExtra("query", "blue sky"));
        ShadowLooper.idleMainLooper();
        assertEquals(tabs + 1, activity.tabsManager.tabList.size());
        assertTrue(activity.tabsManager.currentTab.getUrl().endsWith("blue+sky"));

        activity.onNewIntent(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "shared words"));
        // Shared text reaches the address bar only after a delay, so the looper runs one second.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("shared words", activity.searchView.getText().toString());

        SearchSession first = activity.tabsManager.tabList.get(0);
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://origin.example/"))
                .putExtra("URL_INTENT_ORIGIN", first.webView.hashCode()));
        ShadowLooper.idleMainLooper();
        assertEquals("https://origin.example/", first.getUrl());
        assertEquals(tabs + 1, activity.tabsManager.tabList.size());
    }

    @Test
    public void aFileAddressOpensOnlyAfterTheWarning() {
        MainActivity activity = browser();
        int tabs = activity.tabsManager.tabList.size();
        // A file address opens no tab until the warning dialog's positive button is pressed.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/page.html")));
        ShadowLooper.idleMainLooper();
        assertEquals(tabs, activity.tabsManager.tabList.size());
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(tabs + 1, activity.tabsManager.tabList.size());
        assertEquals("file:///sdcard/page.html", activity.tabsManager.currentTab.getUrl());
    }

    @Test
    public void findInPageSearchesStepsAndQuits() {
        MainActivity activity = browser();
        SearchSession tab = activity.tabsManager.currentTab;
        // The tab's search query seeds the find bar; edits to the field then update findQuery and
        // set findPending.
        tab.searchQuery = "kitten";
        activity.executeAction(R.id.action_find);
        assertEquals(View.VISIBLE, activity.getBinding().searchInclude.appBar.getVisibility());
        assertEquals("kitten", activity.getBinding().searchInclude.searchQuery.getText().toString());
        assertEquals("kitten", tab.findQuery);

        activity.getBinding().searchInclude.searchQuery.setText("dog");
        assertEquals("dog", tab.findQuery);
        assertTrue(tab.findPending);
        activity.getBinding().searchInclude.buttonNext.performClick();
        activity.getBinding().searchInclude.buttonBack.performClick();

        activity.getBinding().searchInclude.buttonQuit.performClick();
        assertEquals(View.GONE, activity.getBinding().searchInclude.appBar.getVisibility());
        // Quitting clears the field without a search; the next edit searches again.
        assertEquals("dog", tab.findQuery);
        activity.getBinding().searchInclude.searchQuery.setText("cat");
        assertEquals("cat", tab.findQuery);

        // The value arrives JSON-quoted, as "\"selected\"", and is stored without the quotes while
        // the find bar is shown again.
        new CallbackAdapter(activity, 0).onReceiveValue("\"selected\"");
        assertEquals("selected", tab.searchQuery);
        assertEquals(View.VISIBLE, activity.getBinding().searchInclude.appBar.getVisibility());
    }

    /**
     * Down, one move halfway, and up at y 10 over 40 ms make a quick horizontal fling.
     */
    private static void fling(View view, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        float y = 10;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void toolbarGesturesStepThroughTabsAndShowTheTabBar() {
        MainActivity activity = browser();
        // Two new tabs make three, and the test starts from the first.
        activity.executeAction(R.id.action_new_tab);
        activity.executeAction(R.id.action_new_tab);
        activity.tabsManager.switchToTab(0);
        LinearLayout toolbar = activity.getBinding().toolbarInclude.toolbar;
        activity.searchView.clearFocus();
        float right = toolbar.getWidth() - 10;
        // A right-to-left fling from the first tab lands on the last (index 2), and left-to-right
        // from there lands on the first, so stepping wraps at both ends; onTouchReleased between
        // the flings ends the first gesture.
        fling(toolbar, right, 20);
        assertSame(activity.tabsManager.tabList.get(2), activity.tabsManager.currentTab);
        activity.onTouchReleased();
        fling(toolbar, 20, right);
        assertSame(activity.tabsManager.tabList.get(0), activity.tabsManager.currentTab);

        // The touch stays pending until an ACTION_UP reaches the tab container, which clears it
        // and resets swipeIndex to -1.
        assertTrue(activity.pendingTouch);
        View container = activity.getBinding().tabViewContainerOne;
        long now = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(activity.pendingTouch);
        assertEquals(-1, activity.swipeIndex);

        // A long press on the toolbar shows the tab switcher's button container and marks the long
        // click as active.
        toolbar.performLongClick();
        assertEquals(View.VISIBLE, activity.getBinding().tabSwitcherInclude.fabContainer.getVisibility());
        assertTrue(activity.longClickActive);
    }

    @Test
    public void toolbarHeightFollowsTheOrientation() {
        MainActivity activity = browser();
        LinearLayout toolbar = activity.getBinding().toolbarInclude.toolbar;
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.toolbar_height_portrait),
                toolbar.getLayoutParams().height);
        // Turning the device builds the screen again.
        RuntimeEnvironment.setQualifiers("+land");
        // After the qualifier change a fresh activity is built, and a layout pass applies the
        // landscape height.
        activity = browser();
        toolbar = activity.getBinding().toolbarInclude.toolbar;
        toolbar.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.toolbar_height_landscape),
                toolbar.getLayoutParams().height);
    }

    @Test
    public void addressFieldTakesFocusOnceTheLayoutSettles() {
        MainActivity activity = browser();
        activity.searchView.clearFocus();
        // The focus request waits for the next global layout; after 200 ms and a cleared focus,
        // another layout pass no longer takes focus, so the request acts once.
        activity.focusAddressBar();
        activity.searchView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(activity.searchView.hasFocus());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        activity.searchView.clearFocus();
        activity.searchView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(activity.searchView.hasFocus());
    }
}
