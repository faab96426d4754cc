/*
 * Robolectric tests for the reader screen. One test serves a small HTML page from a local JDK HTTP
 * server, opens it through the browser menu's reader item, and checks the extracted title and
 * paragraph text. Another picks a text size in the size dialog, then checks that it is applied,
 * stored in the settings and used when the screen opens again. A third checks the step-to-size
 * mapping at its ends and beyond them.
 */
package com.talrefen.adblockplusvpn;

import static com.talrefen.adblockplusvpn.TestSupport.await;
import static com.talrefen.adblockplusvpn.TestSupport.browser;
import static com.talrefen.adblockplusvpn.TestSupport.settings;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.SeekBar;

import com.sun.net.httpserver.HttpServer;
import com.talrefen.adblockplusvpn.activity.ActivityUtils;
import com.talrefen.adblockplusvpn.activity.MainActivity;
import com.talrefen.adblockplusvpn.activity.ReadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * Divides the view's pixel text size by the display's scaled density to get back scaled units,
     * so assertions compare with the sizes the reader picks, e.g. 30 for step 5.
     */
    private static float shownSize(ReadingActivity reader) {
        return reader.textView.getTextSize() / reader.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void readerModeShowsThePagesTitleAndText() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/story.html", exchange -> {
            byte[] body = "<html><head><title>Story</title></head><body><p>The water was clear.</p><p>Fish waited.</p></body></html>"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            // The exact body length is declared, so the response goes out with a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            MainActivity activity = browser();
            activity.tabsManager.currentTab.loadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/story.html");
            activity.showMenu();
            activity.iMenuWebPage.iBinding.menuItemReaderMode.performClick();
            // The reader item starts the reading screen by intent, so the test builds that
            // activity from the captured intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
            // Loading and extraction finish later, so the test waits for the title before checking
            // the text, whose paragraphs are joined by a blank line.
            await(() -> "Story".contentEquals(reader.titleView.getText()));
            assertEquals("The water was clear.\n\nFish waited.", reader.textView.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void textSizeIsChosenStoredAndUsedOnTheNextOpen() {
        // Only the text size matters here, so the page address points at port 1 and no page is
        // expected to load.
        Intent intent = new Intent().putExtra(ReadingActivity.EXTRA_URL, "http://127.0.0.1:1/none.html");
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        // 18 is the size shown before any step has been stored.
        assertEquals(18f, shownSize(reader), 0.01f);
        reader.findViewById(R.id.reading_text_size).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        SeekBar seekBar = TestSupport.find(dialog.getWindow().getDecorView(), SeekBar.class, 0);
        seekBar.setProgress(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's positive-button handling finish before the step, the shown size
        // and the stored setting are read.
        ShadowLooper.idleMainLooper();
        assertEquals(5, reader.textSize);
        assertEquals(30f, shownSize(reader), 0.01f);
        assertEquals(5, settings().getReadingTextSize());

        // A second instance built from the same intent reads the stored step, so size 30 persists
        // past the first instance.
        ReadingActivity again = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        assertEquals(30f, shownSize(again), 0.01f);
    }

    @Test
    public void sizeStepsMapToTenThroughThirtyAndStayInside() {
        // Step 0 gives 10 and step 5 gives 30; steps outside 0 to 5 give the nearest end, so -1
        // gives 10 and 9 gives 30.
        assertEquals(10f, ActivityUtils.readerTextSize(0), 0f);
        assertEquals(30f, ActivityUtils.readerTextSize(5), 0f);
        assertEquals(10f, ActivityUtils.readerTextSize(-1), 0f);
        assertEquals(30f, ActivityUtils.readerTextSize(9), 0f);
    }
}
