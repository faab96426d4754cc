/*
 * Robolectric tests of the browser's stored data and the screens built over it. Bookmarks are
 * added from the page menu, edited through their dialog and opened. The history and downloads
 * pages are generated as local files and emptied by their clear actions. A download is probed
 * against a local HTTP server, enqueued with the system download manager and recorded. Page icons
 * are cached on disk with a dark copy, and the page history sheet goes back. Two helpers count
 * table rows and read the contents of a file URL.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.app;
import static com.talrefen.adblockplusvpn.TestSupport.await;
import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static com.talrefen.adblockplusvpn.TestSupport.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talrefen.adblockplusvpn.activity.MainActivity;
import com.talrefen.adblockplusvpn.settings.fragment.BottomSheetDialogFragment;
import com.talrefen.adblockplusvpn.settings.fragment.PageHistorySettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.browser2.ActionDispatcher;
import app.databinding.BookmarkItemBinding;
import app.favicon.FaviconEntry;
import app.storage.AppModule;
import app.webview.SearchSession;
import backup.BookmarkStore;
import download.CookieStore;
import history.DomainStorage;
import io.reactivex.rxjava3.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * Counts every row of the table by querying all columns with no filter; try-with-resources
     * closes the cursor.
     */
    private static int rows(android.database.sqlite.SQLiteDatabase database, String table) {
        try (Cursor cursor = database.query(table, null, null, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private static String read(String fileUrl) throws IOException {
        // Generated pages are file URLs, so the path part is read straight from disk as UTF-8.
        return new String(Files.readAllBytes(new File(Uri.parse(fileUrl).getPath()).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void bookmarksAreAddedListedEditedAndOpened() {
        MainActivity activity = browser();
        SearchSession tab = activity.tabsManager.currentTab;
        tab.loadUrl("https://kept.example/");
        // The title is set directly, so the bookmark gets a known name to find in the list.
        tab.title = "Kept";
        activity.showMenu();
        activity.iMenuWebPage.iBinding.menuItemAddBookmark.performClick();

        activity.iBindingMainMenu.menuItemBookmarks.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.bookmarksView.bookmarksList;
        View row = TabsTest.row(list, 0);
        assertEquals("Kept", ((TextView) row.findViewById(R.id.textBookmark)).getText().toString());

        ((BookmarkItemBinding) DataBindingUtil.getBinding(row)).controlView.performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The edit dialog's fields share one parent: the first EditText found leads to it, and
        // children 0 and 1 are the title and the URL.
        android.view.ViewGroup fields = (android.view.ViewGroup) TestSupport.find(dialog.getWindow().getDecorView(), EditText.class, 0).getParent();
        ((EditText) fields.getChildAt(0)).setText("Renamed");
        ((EditText) fields.getChildAt(1)).setText("https://moved.example/");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        row = TabsTest.row(list, 0);
        assertEquals("Renamed", ((TextView) row.findViewById(R.id.textBookmark)).getText().toString());

        // Clicking the row loads its URL in the current tab and closes the bookmarks dialog.
        row.performClick();
        assertEquals("https://moved.example/", tab.getUrl());
        assertFalse(activity.bookmarksDialog.isShowing());
    }

    @Test
    public void historyPageListsTheVisitsAndClearingEmptiesIt() throws IOException {
        MainActivity activity = browser();
        SearchSession tab = activity.tabsManager.currentTab;
        // The load is reported through the shadow and the looper idled after the visit, so the
        // visit is recorded before the history page is built.
        shadowOf(tab.webView).performSuccessfulPageLoadClientCallbacks();
        tab.loadUrl("https://visited.example/");
        ShadowLooper.idleMainLooper();
        activity.iBindingMainMenu.menuItemHistory.performClick();
        // The menu item opens a generated page whose URL ends in /history.html; await returns that
        // URL once the current tab shows it.
        String page = await(() -> activity.tabsManager.currentTab.getUrl().endsWith("/history.html")
                ? activity.tabsManager.currentTab.getUrl() : null);
        assertTrue(read(page).contains("https://visited.example/"));

        DomainStorage history = (DomainStorage) component().privacyRepository.get();
        // ActionDispatcher runs directly, first with the history store and 4, then with the
        // bookmark store and 5. Afterwards the history table is empty and the generated page file
        // is gone.
        new ActionDispatcher(history, 4).run();
        new ActionDispatcher(component().bookmarkStore.get(), 5).run();
        assertEquals(0, rows(history.openDatabase(), "history"));
        assertFalse(new File(activity.getFilesDir(), "history.html").exists());
    }

    @Test
    public void downloadsPageListsTheDownloadsAndDeleteAllEmptiesIt() throws IOException {
        MainActivity activity = browser();
        CookieStore downloads = (CookieStore) component().cookieManager2.get();
        ContentValues values = new ContentValues();
        values.put("url", "https://files.example/report.pdf");
        values.put("title", "report.pdf");
        // A row is inserted straight into the download table, so the page has an entry without a
        // real transfer.
        downloads.openDatabase().insert("download", null, values);

        activity.iBindingMainMenu.menuItemDownloads.performClick();
        String page = await(() -> activity.tabsManager.currentTab.getUrl().endsWith("/downloads.html")
                ? activity.tabsManager.currentTab.getUrl() : null);
        assertTrue(read(page).contains("report.pdf"));

        // The tab count is taken first because the refreshed page opens as one more tab, which the
        // wait below detects.
        int tabs = activity.tabsManager.tabList.size();
        // A long press on the page offers to delete every download, once confirmed.
        android.webkit.WebView view = activity.tabsManager.currentTab.webView;
        // The listener must report the long press as handled before the dialog is expected.
        assertTrue(shadowOf(view).getOnLongClickListener().onLongClick(view));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> activity.tabsManager.tabList.size() == tabs + 1);
        assertEquals(0, rows(downloads.openDatabase(), "download"));
        // The newly opened page no longer lists the file.
        assertFalse(read(activity.tabsManager.currentTab.getUrl()).contains("report.pdf"));
    }

    /**
     * Scans ids 0 through 9 of the shadow download manager and returns the first request found, or
     * null when there is none.
     */
    private static DownloadManager.Request enqueued() {
        ShadowDownloadManager manager = shadowOf(app().getSystemService(DownloadManager.class));
        for (long id = 0; id < 10; id++) {
            if (manager.getRequest(id) != null) {
                return manager.getRequest(id);
            }
        }
        return null;
    }

    @Test
    public void aPageDownloadIsProbedEnqueuedAndRecorded() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The server declares a generic binary type and sends four bytes, while the listener
            // is given application/pdf; the enqueued request keeps application/pdf and a
            // destination under Download named report.
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream; charset=binary");
            exchange.sendResponseHeaders(200, 4);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write("%PDF".getBytes(StandardCharsets.US_ASCII));
            }
        });
        server.start();
        try {
            MainActivity activity = browser();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/report.pdf";
            SearchSession tab = activity.tabsManager.currentTab;
            shadowOf(tab.webView).getDownloadListener().onDownloadStart(url, "agent", null, "application/pdf", 4);
            CookieStore downloads = (CookieStore) component().cookieManager2.get();
            // The row appears only after the probe and the enqueue finish in the background, so
            // the test waits for it.
            await(() -> rows(downloads.openDatabase(), "download") == 1);
            DownloadManager.Request request = enqueued();
            assertEquals("application/pdf", shadowOf(request).getMimeType().toString());
            assertTrue(shadowOf(request).getDestination().toString().contains("/Download/report."));

            // Every path gives exactly one result, a server that cannot be reached too.
            TestObserver<Object> failed = activity.clipboardHelper.downloadsHandler
                    .download("http://127.0.0.1:1/none.bin", "agent", null, null).test();
            // A port that refuses connections still yields a single value and then completes.
            await(() -> failed.values().size() == 1);
            failed.assertValueCount(1);
            failed.assertComplete();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void pageIconsAreCachedWithADarkCopyOnlyForDarkIcons() {
        MainActivity activity = browser();
        SearchSession tab = activity.tabsManager.currentTab;
        tab.loadUrl("https://icons.example/");
        FaviconEntry entry = new FaviconEntry("icons.example");
        File light = AppModule.getFaviconFile(app(), entry, false);
        File dark = AppModule.getFaviconFile(app(), entry, true);

        // Very dark, though not so black that the palette leaves it out.
        Bitmap black = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.rgb(20, 10, 40));
        // The icon arrives through the chrome client, as from a loaded page, and is stored under
        // the host entry built above.
        shadowOf(tab.webView).getWebChromeClient().onReceivedIcon(tab.webView, black);
        // The disk scheduler runs its work in order: this waits for the icon to be written, not only opened.
        io.reactivex.rxjava3.core.Completable.complete().subscribeOn(activity.diskScheduler).blockingAwait();
        // A dark icon is saved as it is and as a dark copy, and the cached icon is then found for
        // another path on the same host.
        assertTrue(dark.exists() && light.exists());
        assertNotNull(activity.faviconFor("https://icons.example/other"));

        Bitmap white = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        shadowOf(tab.webView).getWebChromeClient().onReceivedIcon(tab.webView, white);
        // A white icon makes the dark copy go away while the light file stays; removal happens
        // later, so the test waits for it.
        await(() -> !dark.exists());
        assertTrue(light.exists());
    }

    @Test
    public void pageHistoryListsTheTabsEntriesAndGoesToOne() {
        MainActivity activity = browser();
        SearchSession tab = activity.tabsManager.currentTab;
        // Two entries are pushed into the shadow's history; the sheet lists each one with its URL
        // as the summary.
        shadowOf(tab.webView).pushEntryToHistory("https://first.example/");
        shadowOf(tab.webView).pushEntryToHistory("https://second.example/");
        activity.showMenu();
        activity.iMenuWebPage.iBinding.menuItemPageHistory.performClick();
        ShadowLooper.idleMainLooper();
        BottomSheetDialogFragment sheet = (BottomSheetDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(BottomSheetDialogFragment.TAG);
        PageHistorySettingsFragment screen = (PageHistorySettingsFragment) sheet.getChildFragmentManager().getFragments().get(0);
        Preference first = null;
        for (int i = 0; i < screen.getPreferenceScreen().getPreferenceCount(); i++) {
            Preference entry = screen.getPreferenceScreen().getPreference(i);
            if ("https://first.example/".equals(entry.getSummary())) {
                first = entry;
            }
        }
        assertNotNull(first);
        // Clicking the first entry, one step behind the current one, goes back exactly once.
        first.performClick();
        assertEquals(1, shadowOf(tab.webView).getGoBackInvocations());
    }
}
