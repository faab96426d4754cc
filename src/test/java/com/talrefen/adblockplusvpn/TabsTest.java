/*
 * Drives the tab and session controls of a fresh browser screen and checks the tab manager's list,
 * current tab and sessions. Tabs are opened through newTab, and buttons in the drawer, tab bar,
 * cycling bar and sessions popup are clicked. Many clicks post their work, so the main looper is
 * idled before views are checked. row lays out a RecyclerView so its rows exist. The session test
 * finishes the activity and builds a new one to check what was saved.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talrefen.adblockplusvpn.activity.MainActivity;
import com.talrefen.adblockplusvpn.browser.TabsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.webview.WebViewRequest;
import app.databinding.SessionListBaseBinding;
import app.databinding.TabCardBinding;
import touch.ItemDragCallback;
import app.webview.SearchSession;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Gives the tabs' URLs in list order, so whole lists can be compared in one assertion.
     */
    private static List<String> urls(TabsManager tabs) {
        List<String> urls = new ArrayList<>();
        for (SearchSession tab : tabs.tabList) {
            urls.add(tab.getUrl());
        }
        return urls;
    }

    /**
     * A fresh screen already holds one homepage tab, so open(activity, a, b) leaves three tabs, as
     * the count "3" later shows.
     */
    private static void open(MainActivity activity, String... urls) {
        for (String url : urls) {
            activity.tabsManager.newTab(new WebViewRequest(url), true);
        }
    }

    @Test
    public void tabActionButtonsOfTheDrawerAndTheTabBarReachTheActivity() {
        MainActivity activity = browser();
        TabsManager tabs = activity.tabsManager;
        // Opening the drawer posts work, so the looper is idled before the drawer's button is
        // clicked.
        activity.toolbarBinding().tabCountView.performClick();
        ShadowLooper.idleMainLooper();
        activity.tabsView.newTabButton.performClick();
        // The starting tab plus the one the button added.
        assertEquals(2, tabs.tabList.size());
        open(activity, "https://a.example/", "https://b.example/");
        // With four tabs (starting, new, a, b) and b current, closing the others leaves only b.
        activity.tabsBar.closeOthersButton.performClick();
        assertEquals(List.of("https://b.example/"), urls(tabs));
        // Closes b, the only tab left. The list then shows a homepage tab ahead of the restored b.
        tabs.deleteTab(tabs.tabList.size() - 1);
        // The last closed tab comes back first, then the rest in the order they were closed in.
        activity.tabsView.restoreTabButton.performClick();
        assertEquals(List.of(TestSupport.settings().getHomepage(), "https://b.example/"), urls(tabs));
        activity.tabsBar.restoreAllButton.performClick();
        String home = TestSupport.settings().getHomepage();
        // Restoring all brings back the three tabs that closing the others removed, after the two
        // already there, for five in all.
        assertEquals(List.of(home, "https://b.example/", "https://a.example/", home, home), urls(tabs));
        activity.tabsView.sessionsButton.performClick();
        assertTrue(activity.sessionsMenu.isShowing());
    }

    @Test
    public void tabRowsShowTheTabsAndSelectOrCloseThem() {
        MainActivity activity = browser();
        TabsManager tabs = activity.tabsManager;
        open(activity, "https://a.example/", "https://b.example/");
        // The address bar is focused first, so the next assertion shows the drawer taking focus
        // away.
        activity.searchView.requestFocus();
        activity.toolbarBinding().tabCountView.performClick();
        ShadowLooper.idleMainLooper();
        // A drawer on screen takes the focus from the address bar.
        assertFalse(activity.searchView.hasFocus());
        assertEquals("3", activity.toolbarBinding().tabCountView.getText().toString());
        RecyclerView list = activity.tabsView.tabsList;
        // With nothing to scroll, the current tab's row takes the focus.
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.isFocused());
        View second = row(list, 1);
        assertEquals("https://a.example/", ((TextView) second.findViewById(R.id.textTab)).getText().toString());
        // Selecting a row switches tabs and closes the drawer, but only after the posted work
        // runs.
        second.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://a.example/", tabs.currentTab.getUrl());
        assertFalse(activity.tabsDialog.isShowing());

        // Deleting b's row updates both the list and the toolbar's count text.
        row(list, 2).findViewById(R.id.deleteAction).performClick();
        assertEquals(2, tabs.tabList.size());
        assertEquals("2", activity.toolbarBinding().tabCountView.getText().toString());

        // A tab left on a blank page closes when asked to.
        tabs.currentTab.loadUrl("");
        // The action is posted, so it takes effect only once the looper is idled.
        activity.postAction(new app.browser2.WebBrowserActionRunnable(activity, 6));
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs.tabList.size());
    }

    @Test
    public void theTabCyclingBarStepsAndCloses() {
        MainActivity activity = browser();
        TabsManager tabs = activity.tabsManager;
        open(activity, "https://a.example/", "https://b.example/");
        // From the last tab (index 2) forward wraps to index 0, and backward from 0 wraps back to
        // 2.
        activity.getBinding().tabSwitcherInclude.fabForward.performClick();
        assertSame(tabs.tabList.get(0), tabs.currentTab);
        activity.getBinding().tabSwitcherInclude.fabBackward.performClick();
        assertSame(tabs.tabList.get(2), tabs.currentTab);
        activity.onLongPress();
        // After the long press, two close clicks take the three tabs down to one; once the looper
        // runs, the bar's container is hidden.
        activity.getBinding().tabSwitcherInclude.fabClose.performClick();
        activity.getBinding().tabSwitcherInclude.fabClose.performClick();
        assertEquals(1, tabs.tabList.size());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.getBinding().tabSwitcherInclude.fabContainer.getVisibility());
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out, so this fixes a 480 by 800
     * size first. Without it, findViewHolderForAdapterPosition would give null. The session test
     * and other tests in the package use it.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Types the name into the first EditText in the newest dialog's window and confirms. The
     * looper runs so the result is applied before checks.
     */
    private static void answer(String name) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.find(dialog.getWindow().getDecorView(), EditText.class, 0).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sessionsPopupAddsSavesSwitchesDeletesAndPersistsSessions() {
        MainActivity activity = browser();
        TabsManager tabs = activity.tabsManager;
        open(activity, "https://a.example/");
        activity.executeAction(R.id.action_sessions);
        // The popup's binding is read from its content view, so its buttons can be clicked
        // directly.
        SessionListBaseBinding popup = DataBindingUtil.getBinding(activity.sessionsMenu.getContentView());

        popup.newSessionButton.performClick();
        // A new session becomes current and starts with one tab.
        answer("work");
        assertEquals("work", tabs.currentSessionName);
        assertEquals(1, tabs.tabList.size());
        popup.newSessionButton.performClick();
        // A name already in use is refused with a toast.
        answer("work");
        assertEquals(activity.getString(R.string.session_already_exists), ShadowToast.getTextOfLatestToast());

        open(activity, "https://w.example/");
        activity.executeAction(R.id.action_sessions);
        popup.saveSessionButton.performClick();
        // Saving copies the current session's two tabs under the new name and makes it current.
        answer("copy");
        assertEquals("copy", tabs.currentSessionName);
        assertEquals(2, tabs.getSession("copy").getTabCount());

        RecyclerView rows = popup.sessionsRecycler;
        // Row positions are looked up from the session list, not assumed, since their order is not
        // fixed here.
        int defaultRow = tabs.sessions.indexOf(tabs.getSession("default"));
        // Switching back restores default's own tabs: the homepage and a.
        row(rows, defaultRow).performClick();
        assertEquals("default", tabs.currentSessionName);
        assertEquals(List.of(TestSupport.settings().getHomepage(), "https://a.example/"), urls(tabs));
        // The current session's row is shown checked.
        activity.executeAction(R.id.action_sessions);
        assertTrue(((TabCardBinding) DataBindingUtil.getBinding(row(rows, defaultRow))).cardView.isChecked());
        // With default at row 0 this checks row 1, and the reverse.
        assertFalse(((TabCardBinding) DataBindingUtil.getBinding(row(rows, 1 - defaultRow))).cardView.isChecked());

        // The rows' delete buttons: the current session stays, another one goes with its file.
        popup.editSessionsButton.performClick();
        ((TabCardBinding) DataBindingUtil.getBinding(row(rows, defaultRow))).deleteButton.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The current session's delete is confirmed yet the session stays.
        assertNotNull(tabs.getSession("default"));
        int workRow = tabs.sessions.indexOf(tabs.getSession("work"));
        ((TabCardBinding) DataBindingUtil.getBinding(row(rows, workRow))).deleteButton.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, tabs.getSession("work"));
        // Deleting another session also removes its file from the app's files directory.
        assertFalse(new File(activity.getFilesDir(), TabsManager.sessionFileName("work")).exists());
        // Lays the list out so rows 0 and 1 have view holders for the drag.
        row(rows, 0);
        new ItemDragCallback(activity.sessionsMenu.getSessionAdapter(), true, 0).onMove(rows,
                rows.findViewHolderForAdapterPosition(0), rows.findViewHolderForAdapterPosition(1));
        // The order after the drag is recorded, so the restarted screen must load exactly this
        // order.
        List<String> order = new ArrayList<>();
        tabs.sessions.forEach(session -> order.add(session.getName()));

        // A second screen built after finishing must read back the order, the current session, its
        // tabs and the "copy" session from storage.
        activity.finish();
        MainActivity restarted = browser();
        List<String> reopened = new ArrayList<>();
        restarted.tabsManager.sessions.forEach(session -> reopened.add(session.getName()));
        assertEquals(order, reopened);
        assertEquals("default", restarted.tabsManager.currentSessionName);
        assertEquals(List.of(TestSupport.settings().getHomepage(), "https://a.example/"), urls(restarted.tabsManager));
        assertNotNull(restarted.tabsManager.getSession("copy"));
    }
}
