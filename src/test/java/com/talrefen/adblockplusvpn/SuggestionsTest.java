/*
 * Checks search suggestions in the browser screen against HTTP servers on the loopback address.
 * Each server test writes the server's base URL into the suggestion-server preference, then either
 * types into the address bar and reads its adapter, or calls the provider directly. Servers are
 * stopped in finally blocks, so a failed assertion does not leave a port bound. The last test
 * turns the "suggestions" preference off before the screen is built and checks which provider its
 * adapter holds.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.app;
import static com.talrefen.adblockplusvpn.TestSupport.await;
import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static com.talrefen.adblockplusvpn.TestSupport.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import com.sun.net.httpserver.HttpServer;
import com.talrefen.adblockplusvpn.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.tasks.ApplicationTask;
import suggest.NullSuggestionProvider;
import suggest.SuggestionProvider;
import suggest.server.SuggestionServer;

@RunWith(RobolectricTestRunner.class)
public class SuggestionsTest {

    /**
     * Writes to the app's default preferences file, named after the package with "_preferences"
     * and opened in private mode 0. It uses commit, so the URL is stored before the browser or
     * provider reads it, and the port is read back from the running server.
     */
    private static void pointAt(HttpServer server) {
        app().getSharedPreferences(app().getPackageName() + "_preferences", 0).edit()
                .putString(ApplicationTask.SUGGESTION_SERVER, "http://127.0.0.1:" + server.getAddress().getPort())
                .commit();
    }

    @Test
    public void typedWordsShowSuggestionsAndAPickedOneIsSearched() throws IOException {
        // The server's real port is taken from its address in pointAt, so no fixed port is needed
        // here.
        HttpServer server = SuggestionServer.start(0);
        try {
            pointAt(server);
            MainActivity activity = browser();
            activity.searchView.requestFocus();
            activity.searchView.setText("ca");
            ListAdapter rows = activity.searchView.getAdapter();
            // Suggestions come from background work, so the main looper is run until the adapter
            // holds the four rows expected for "ca".
            await(() -> rows.getCount() == 4);
            String label = activity.getString(R.string.suggestion);
            // Each row's text is the localized label followed by the word in double quotes.
            assertEquals(label + " \"camera\"", rows.getItem(0).toString());
            assertEquals(label + " \"cat\"", rows.getItem(2).toString());

            // Picking position 2 with null parent and view stands for choosing the "cat" row; the
            // tab must then load the current engine's query URL with "cat" appended.
            activity.searchView.getOnItemClickListener().onItemClick(null, null, 2, 2);
            assertEquals(activity.searchEngineProvider.getCurrent().queryUrl + "cat",
                    activity.tabsManager.currentTab.getUrl());
        } finally {
            server.stop(0);
        }
    }

    /**
     * A loopback server on a free port that answers every path starting with "/su" with the given
     * body, status 200 and its exact length. Closing the body stream ends the exchange.
     */
    private static HttpServer answering(String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/su", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static List<?> suggest(String query) {
        // blockingGet waits for the provider's one result, so no looper idling is needed here.
        return (List<?>) ((SuggestionProvider) component().browserSettings.get()).suggest(query).blockingGet();
    }

    @Test
    public void badAnswersAndFailedRequestsGiveNoSuggestions() throws IOException {
        // A list holding a non-string entry, an empty list and text that is not JSON must each
        // give an empty list rather than an error.
        for (String body : new String[]{"[\"ca\", [\"cat\", 7]]", "[\"ca\", []]", "not json"}) {
            HttpServer server = answering(body);
            try {
                pointAt(server);
                // The body is the assertion message, so a failure names the case.
                assertTrue(body, suggest("ca").isEmpty());
            } finally {
                server.stop(0);
            }
        }
        // Last, a URL where the test starts no server, so the request fails, and that too must
        // give an empty list.
        app().getSharedPreferences(app().getPackageName() + "_preferences", 0).edit()
                .putString(ApplicationTask.SUGGESTION_SERVER, "http://127.0.0.1:1").commit();
        assertTrue(suggest("ca").isEmpty());
    }

    @Test
    public void suggestionsCanBeSwitchedOff() {
        // Stored before browser(), so the screen is built with suggestions off.
        TestSupport.settings().preferences.edit().putBoolean("suggestions", false).commit();
        MainActivity activity = browser();
        assertTrue(((search.SuggestionsAdapter) activity.searchView.getAdapter()).provider instanceof NullSuggestionProvider);
    }
}
