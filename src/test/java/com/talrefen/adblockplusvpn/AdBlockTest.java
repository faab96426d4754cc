/*
 * Robolectric tests that drive ad blocking through the app's component graph. Blocklist entities
 * are stored and rebuilt into a "rules" table, the controller reloads that table into its engine,
 * and each tab's web view client is asked whether to intercept a request. The helpers build
 * requests, temporary list files, direct rule rows and a local HTTP server. The settings tests
 * open the ad-block screen from the main menu, press dialog buttons, and wait with await until
 * background rebuilds show up in rule counts or preference rows. Other tests cover update choices,
 * updates at browser start and the toolbar proxy button.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.app;
import static com.talrefen.adblockplusvpn.TestSupport.await;
import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static com.talrefen.adblockplusvpn.TestSupport.component;
import static com.talrefen.adblockplusvpn.TestSupport.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.sun.net.httpserver.HttpServer;
import com.talrefen.adblockplusvpn.activity.MainActivity;
import com.talrefen.adblockplusvpn.activity.SettingsActivity;
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import adblock.AdBlockController;
import adblock.AdBlockManager;
import adblock.AdRequest;
import app.settings.SettingsTask;
import app.webview.SearchSession;
import adblock.UpdateFrequency;
import adblock.AdBlockEntity;
import storage.ResourceStore;
import app.settings.AdBlockSettings;

@RunWith(RobolectricTestRunner.class)
public class AdBlockTest {

    /**
     * Uses an empty immutable header map, so the request carries no Accept header and no typed
     * rule can take its type from one.
     */
    private static WebResourceRequest request(String url) {
        return request(url, Map.of());
    }

    /**
     * A sub-resource GET that is not the main frame, not a redirect and has no gesture; only the
     * URL and the headers vary between calls.
     */
    private static WebResourceRequest request(String url, Map<String, String> headers) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return headers; }
        };
    }

    /**
     * A non-null WebResourceResponse means the client answered the request itself instead of
     * letting it load, which these tests count as blocked; null lets the load go on.
     */
    private static boolean blocked(SearchSession tab, String url) {
        return shadowOf(tab.webView).getWebViewClient().shouldInterceptRequest(tab.webView, request(url)) != null;
    }

    private static AdBlockManager manager() {
        return (AdBlockManager) component().adBlockManager.get();
    }

    private static File list(String... rules) throws IOException {
        File file = File.createTempFile("list", ".txt", app().getCacheDir());
        Files.write(file.toPath(), String.join("\n", rules).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void pagesLoadWithoutTheRequestsTheListsBlock() throws IOException {
        // The entity points at the temporary list by its file Uri; it is enabled and stored before
        // updateFilter runs on the first stored blocklist, so the list's rules exist before the
        // browser starts.
        AdBlockEntity entity = new AdBlockEntity(0, Uri.fromFile(list("||ads.example^", "! comment",
                "||img.example^$image")).toString(),
                "List", null, 1021);
        entity.enabled = true;
        manager().customPreferences.insertOrUpdate(entity);
        manager().updateFilter(manager().blocklists().get(0), true);

        MainActivity activity = browser();
        SearchSession tab = activity.tabsManager.currentTab;
        // A page start on news.example comes before any request check, so the checks below are
        // judged against a known page.
        shadowOf(tab.webView).getWebViewClient().onPageStarted(tab.webView, "https://news.example/", null);
        assertTrue(blocked(tab, "https://ads.example/banner.js"));
        assertFalse(blocked(tab, "https://news.example/story.js"));
        // A typed rule blocks the requests of its type, as their Accept header tells it.
        WebViewClient client = shadowOf(tab.webView).getWebViewClient();
        assertNotNull(client.shouldInterceptRequest(tab.webView, request("https://img.example/a.png",
                Map.of("Accept", "image/avif,image/webp,*/*"))));
        assertNull(client.shouldInterceptRequest(tab.webView, request("https://img.example/a.js", Map.of("Accept", "*/*"))));
        // A blocked request gets a response with an empty body, so available() reads 0 bytes.
        assertEquals(0, shadowOf(tab.webView).getWebViewClient()
                .shouldInterceptRequest(tab.webView, request("https://ads.example/x")).getData().available());

        // The page menu shows the rule for the page and its checkbox allows the page's ads.
        tab.loadUrl("https://news.example/");
        // The looper is idled after showMenu so the menu's posted work runs before the checkbox
        // state is read.
        activity.showMenu();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.iMenuWebPage.iBinding.menuItemAdBlock.isChecked());
        // Unchecking the page's box lets ads.example load on this page; checking it again on the
        // next menu blocks it again.
        activity.iMenuWebPage.iBinding.menuItemAdBlock.performClick();
        assertFalse(blocked(tab, "https://ads.example/banner.js"));
        activity.showMenu();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.iMenuWebPage.iBinding.menuItemAdBlock.isChecked());
        activity.iMenuWebPage.iBinding.menuItemAdBlock.performClick();
        assertTrue(blocked(tab, "https://ads.example/banner.js"));

        AdBlockSettings settings = settings();
        // Switching the ad-block setting off through its delegate stops interception even for a
        // host the list names.
        settings.adBlockEnabledDelegate.setValue(settings, null, false);
        assertFalse(blocked(tab, "https://ads.example/banner.js"));
        assertEquals("file://" + app().getCacheDir().getAbsolutePath(), new SettingsTask(manager(), 4).getSourceUrl());
    }

    /**
     * Writes a parsed rule straight into the rules table without any list file; the row only takes
     * effect after the controller reloads, which decision() does.
     */
    private static void rule(String line) {
        ContentValues values = AdBlockManager.parseRule(line);
        ((ResourceStore) component().resourceLoader.get()).getDatabase().insert("rules", null, values);
    }

    /**
     * Returns null when no rule matches, otherwise the match's blockAds: TRUE for a block and
     * FALSE for an @@ exception.
     */
    private static Boolean decision(String url, String page) {
        AdBlockController controller = (AdBlockController) component().adBlockController.get();
        // Reloading on every call makes rows inserted since the last check visible to the engine.
        controller.reload();
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A plain string suffix test: tracker.example on page news.example gives 1 (third party),
        // and tracker.example on page tracker.example gives 0.
        boolean third = !host.endsWith(page);
        adblock.AdBlockResult rule = controller.getEngine().findRule(
                new AdRequest(uri, page, AdRequest.TYPE_ALL, third ? 1 : 0, null, null, null, 0));
        return rule == null ? null : rule.blockAds;
    }

    @Test
    public void wildcardAndRegexRulesWithPartyAndDomainConditions() {
        // One rule limited to third parties, one regex between slashes, one wildcard path limited
        // to pages on news.example, and one exception.
        rule("||tracker.example^$third-party");
        rule("/banner[0-9]+\\.png/");
        rule("||cdn.example/ads/*$domain=news.example");
        rule("@@||cdn.example/ads/allowed.js");
        assertEquals(Boolean.TRUE, decision("https://tracker.example/t.js", "news.example"));
        // Host and page are the same here, so the request is first party and the $third-party rule
        // does not apply.
        assertNull(decision("https://tracker.example/t.js", "tracker.example"));
        assertEquals(Boolean.TRUE, decision("https://img.example/banner12.png", "news.example"));
        // "banner.png" has no digit before ".png", so the regex's [0-9]+ fails.
        assertNull(decision("https://img.example/banner.png", "news.example"));
        assertEquals(Boolean.TRUE, decision("https://cdn.example/ads/a.js", "news.example"));
        // The $domain condition keeps the cdn rule off pages on blog.example.
        assertNull(decision("https://cdn.example/ads/a.js", "blog.example"));
        // The wildcard rule also covers this path, yet the exception wins and the result is FALSE
        // rather than TRUE.
        assertEquals(Boolean.FALSE, decision("https://cdn.example/ads/allowed.js", "news.example"));

        // Responses -1 and 1 decide; any other value matches without a decision; unknown types are skipped.
        ContentValues undecided = AdBlockManager.parseRule("||plain.example^");
        undecided.put("response", 0);
        ((ResourceStore) component().resourceLoader.get()).getDatabase().insert("rules", null, undecided);
        ContentValues unknown = AdBlockManager.parseRule("||odd.example^");
        // Overwrites the parsed filter_type with a value the engine skips.
        unknown.put("filter_type", 3);
        ((ResourceStore) component().resourceLoader.get()).getDatabase().insert("rules", null, unknown);
        AdBlockController controller = (AdBlockController) component().adBlockController.get();
        // Direct inserts need this reload before findRule can see them.
        controller.reload();
        assertNotNull(controller.getEngine().findRule(new AdRequest(Uri.parse("https://plain.example/"),
                "news.example", AdRequest.TYPE_ALL, 1, null, null, null, 0)));
        // findRule found a match above, yet decision() gives null, so that match's blockAds is
        // null rather than TRUE or FALSE.
        assertNull(decision("https://plain.example/", "news.example"));
        assertNull(controller.getEngine().findRule(new AdRequest(Uri.parse("https://odd.example/"),
                "news.example", AdRequest.TYPE_ALL, 1, null, null, null, 0)));
    }

    /**
     * Follows the real path: the menu's settings item starts an intent, and SettingsActivity is
     * built from it. Clicking "screen_ad_block" then replaces the fragment in settings_container,
     * and each idle lets the posted fragment work finish before the next lookup.
     */
    private static AdBlockSettingsFragment adBlockScreen() {
        MainActivity browser = browser();
        browser.iBindingMainMenu.menuItemSettings.performClick();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ((PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container))
                .findPreference("screen_ad_block").performClick();
        ShadowLooper.idleMainLooper();
        return (AdBlockSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    private static androidx.appcompat.app.AlertDialog dialog() {
        // Always the dialog shown most recently, so callers must idle after any click that opens a
        // new one.
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets a dialog opened by the button become the latest before the next
     * dialog() call.
     */
    private static void press(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts rows from every list together; try-with-resources closes the cursor even when the
     * count throws.
     */
    private static int ruleCount() {
        try (android.database.Cursor cursor = ((ResourceStore) component().resourceLoader.get()).getDatabase()
                .query("rules", null, null, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** A server on this machine answering the path with the body it is given at each request. */
    private static HttpServer serve(String path, java.util.function.Supplier<String> body) throws IOException {
        // Port 0 lets the system pick a free port, which tests read back from
        // getAddress().getPort(); a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            // The supplier is read on every request, so a test can change what later fetches
            // return.
            byte[] bytes = body.get().getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length, so the client reads the whole
            // body.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    /** Add blocklist, Remote file, the title and address, OK. */
    private static void addRemote(AdBlockSettingsFragment screen, String title, String url) {
        // The first dialog's positive button picks the remote kind; on the form that follows, the
        // first EditText takes the title and the second the address.
        screen.findPreference("add_blocklist").performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        View form = dialog().getWindow().getDecorView();
        TestSupport.find(form, EditText.class, 0).setText(title);
        TestSupport.find(form, EditText.class, 1).setText(url);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void blocklistsAreAddedFromAServerOrAFileToggledAndDeleted() throws IOException {
        // An array so the server lambda sees the new text assigned later in the test.
        String[] served = {"||one.example^\n||two.example^\n||mod.example^$removeparam=utm_source\n"};
        HttpServer server = serve("/list.txt", () -> served[0]);
        try {
            AdBlockSettingsFragment screen = adBlockScreen();
            PreferenceCategory rows = screen.findPreference("blocklists");
            addRemote(screen, "Remote", "http://127.0.0.1:" + server.getAddress().getPort() + "/list.txt");
            // Three lines are served but two rows are awaited, so the removeparam line adds no
            // row.
            await(() -> ruleCount() == 2);
            await(() -> rows.getPreferenceCount() == 1);
            SwitchPreferenceCompat remote = (SwitchPreferenceCompat) rows.getPreference(0);
            assertEquals("Remote", remote.getTitle().toString());
            // A rule that would change the request is no block rule.
            assertNull(decision("https://mod.example/page?utm_source=x", "news.example"));

            // The list's own update button fetches it again.
            served[0] = "||one.example^\n||two.example^\n||four.example^\n";
            // The second Button of the first list's edit dialog is checked to be the update button
            // by its label before it is clicked.
            screen.showEditDialog(manager().blocklists().get(0));
            Button update = TestSupport.find(dialog().getWindow().getDecorView(), Button.class, 1);
            assertEquals(screen.getString(R.string.blocklist_update), update.getText().toString());
            update.performClick();
            // The refetched list has three block lines and the count goes from 2 to 3, not to 5,
            // so an update replaces the list's rows instead of adding to them.
            await(() -> ruleCount() == 3);
            dialog().dismiss();

            // The negative button of the kind dialog leads to the local-file form, whose OK stays
            // disabled until a file is picked.
            screen.findPreference("add_blocklist").performClick();
            press(AlertDialog.BUTTON_NEGATIVE);
            View form = dialog().getWindow().getDecorView();
            assertFalse(dialog().getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
            TestSupport.find(form, EditText.class, 0).setText("Local");
            TestSupport.find(form, Button.class, 0).performClick();
            // The picker is not run; its result is passed straight to onActivityResult with the
            // fragment's request code and a new list file.
            Intent pick = shadowOf(screen.requireActivity()).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
            screen.onActivityResult(AdBlockSettingsFragment.PICK_FILE_REQUEST, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(list("||three.example^"))));
            await(() -> dialog().getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
            press(AlertDialog.BUTTON_POSITIVE);
            // Three rows from the remote list plus one from the local list give 4.
            await(() -> ruleCount() == 4);
            await(() -> rows.getPreferenceCount() == 2);

            // Switching a list off leaves its rules out; deleting it asks first.
            View row = TabsTest.row(screen.getListView(), screen.getListView().getAdapter().getItemCount() - 2);
            row.findViewById(R.id.filter_list_switch_widget).performClick();
            await(() -> ruleCount() == 1);
            assertFalse(manager().blocklists().get(0).enabled);

            // The local list's dialog: the second button leads to a confirmation, and OK removes
            // the list, leaving one list and no enabled rows.
            screen.showEditDialog(manager().blocklists().get(1));
            form = dialog().getWindow().getDecorView();
            TestSupport.find(form, Button.class, 1).performClick();
            press(AlertDialog.BUTTON_POSITIVE);
            await(() -> manager().blocklists().size() == 1);
            await(() -> ruleCount() == 0);
        } finally {
            // In finally so the server stops even when an assertion fails; 0 means no wait for
            // open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void aListThatCannotBeFetchedLeavesTheOthersToBeRebuilt() throws IOException {
        // Only /b.txt has a context, so /missing.txt gets a 404 and the "Broken" list cannot be
        // fetched.
        HttpServer server = serve("/b.txt", () -> "||ads-b.example^\n");
        try {
            AdBlockSettingsFragment screen = adBlockScreen();
            PreferenceCategory rows = screen.findPreference("blocklists");
            String address = "http://127.0.0.1:" + server.getAddress().getPort();
            addRemote(screen, "List B", address + "/b.txt");
            await(() -> ruleCount() == 1);
            addRemote(screen, "Broken", address + "/missing.txt");
            // The list that failed still gets its own row, so two rows are awaited.
            await(() -> rows.getPreferenceCount() == 2);

            // List B's row, Delete, Delete: the broken list stops no rebuild.
            TabsTest.row(screen.getListView(), screen.getListView().getAdapter().getItemCount() - 2).performClick();
            // The first Button of the row's dialog starts the delete, and the positive button of
            // the next dialog confirms it.
            TestSupport.find(dialog().getWindow().getDecorView(), Button.class, 0).performClick();
            press(AlertDialog.BUTTON_POSITIVE);
            SearchSession tab = browser().tabsManager.currentTab;
            shadowOf(tab.webView).getWebViewClient().onPageStarted(tab.webView, "https://news.example/", null);
            // The rebuild after the delete runs in the background, so the test waits until
            // ads-b.example loads again; the rule count then shows that nothing is left.
            await(() -> !blocked(tab, "https://ads-b.example/x.js"));
            assertEquals(0, ruleCount());
        } finally {
            server.stop(0);
        }
    }

    /**
     * A null view is enough here, since only the list position is passed to the dialog's click
     * handling.
     */
    private static void pick(int position) {
        ListView items = dialog().getListView();
        items.performItemClick(null, position, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachUpdateChoiceIsStoredAndShown() {
        AdBlockSettingsFragment screen = adBlockScreen();
        AdBlockSettings settings = settings();
        screen.findPreference("autoUpdateBlocklists").performClick();
        // Clicking the switch turns on the property at index 1 and sets the fragment's
        // updateRequested flag.
        assertTrue(settings.property1Delegate.getValue(settings, AdBlockSettings.PROPERTIES[1]));
        assertTrue(screen.updateRequested);

        screen.findPreference("update_frequency").performClick();
        // The third choice is stored as ALWAYS, and the summary text comes from the same label
        // method the fragment uses.
        pick(2);
        assertEquals(UpdateFrequency.ALWAYS, settings.updateFrequency());
        assertEquals(screen.updateFrequencyLabel(UpdateFrequency.ALWAYS), screen.findPreference("update_frequency").getSummary());

        screen.findPreference("update_interval").performClick();
        // The third interval choice is stored as 30.
        pick(2);
        assertEquals(30, settings.updateInterval());
        assertEquals(screen.updateIntervalLabel(30), screen.findPreference("update_interval").getSummary());

        screen.findPreference("modify_filters").performClick();
        // The second modify-filters choice is stored as 1.
        pick(1);
        assertEquals(1, settings.modifyFilters());
        assertEquals(screen.modifyFiltersLabel(1), screen.findPreference("modify_filters").getSummary());
    }

    @Test
    public void anOldListIsUpdatedAtTheBrowserStartWhenTheSettingsAllowIt() throws IOException {
        HttpServer server = serve("/list.txt", () -> "||fresh.example^\n");
        try {
            AdBlockSettingsFragment screen = adBlockScreen();
            screen.findPreference("autoUpdateBlocklists").performClick();
            screen.findPreference("update_interval").performClick();
            // The first interval and first frequency choices are taken; the comment below calls
            // that frequency "Never".
            pick(0);
            screen.findPreference("update_frequency").performClick();
            pick(0);
            AdBlockEntity entity = new AdBlockEntity(0, "http://127.0.0.1:" + server.getAddress().getPort() + "/list.txt",
                    "Old", true, System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L, null);
            manager().customPreferences.insertOrUpdate(entity);
            // "Never" updates nothing, even with the switch on.
            browser();
            // Half a second of looper time gives the start-up work a chance to run, and still no
            // rule arrives.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            assertEquals(0, ruleCount());

            screen.findPreference("update_frequency").performClick();
            pick(2);
            // With the third frequency, stored as ALWAYS, a fresh browser start fetches the list,
            // and the test waits until fresh.example is blocked.
            browser();
            await(() -> Boolean.TRUE.equals(decision("https://fresh.example/ad.js", "news.example")));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void proxyButtonConnectsThroughTheServerItIsGiven() {
        MainActivity activity = browser();
        View vpn = activity.toolbarBinding().vpnButton;
        // With no proxy host stored, the button shows no toast and connects nothing.
        vpn.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.proxyProvider.isConnected());

        java.util.List<String> logged = new java.util.ArrayList<>();
        // A tree that records each logged message so the connection log line can be checked;
        // uprootAll removes it at the end.
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });
        // commit() writes synchronously, so the next click already reads the stored host and port.
        activity.browserPreferences.edit().putString("proxy_host", "127.0.0.1").putInt("proxy_port", 8118).commit();
        vpn.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Mode Proxy ON", ShadowToast.getTextOfLatestToast());
        // The connection rule joins host and port as "host:port".
        assertEquals("127.0.0.1:8118", activity.proxyProvider.getConfig().rule());
        assertTrue(logged.contains("aktif 127.0.0.1:8118"));
        vpn.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Mode Proxy OFF", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.proxyProvider.isConnected());
        timber.log.Timber.uprootAll();
    }
}
