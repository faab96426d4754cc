/*
 * The reader screen. onCreate reads the stored size step, sets up the views and starts loading the
 * page named by the url extra; parse runs on networkScheduler and show on mainScheduler. show
 * turns headings, paragraphs, list items, pre and blockquote blocks into plain text separated by
 * blank lines, and falls back to the body's whole text. The size dialog offers steps 0 to 5, and
 * onDestroy disposes the load so a late result does not touch a destroyed screen.
 */
package com.talrefen.adblockplusvpn.activity;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talrefen.adblockplusvpn.R;

import app.browser2.DialogClickListener;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import parse.ParsedPage;
import app.settings.AdBlockSettings;

/**
 * Reader mode: fetches the page, parses it with jsoup and shows its title and text at the user's
 * reading size.
 */
public final class ReadingActivity extends Hilt_ReadingActivity {
    public static final String EXTRA_URL = "url";

    public AdBlockSettings userPreferences;
    /**
     * The stored step from 0 to 5, not sp; readerTextSize turns it into sp, so step 2 gives 10 + 4
     * × 2 = 18 sp.
     */
    public int textSize;
    public TextView textView;
    public TextView titleView;
    public Disposable loading;
    /** The page is fetched on the first and shown on the second; both are set at injection. */
    public Scheduler networkScheduler;
    public Scheduler mainScheduler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
        titleView = findViewById(R.id.reading_title);
        textView = findViewById(R.id.reading_text);
        // settings was filled in attachBaseContext, before onCreate, so it is already set here.
        userPreferences = settings;
        textSize = userPreferences.getReadingTextSize();
        textView.setTextSize(ActivityUtils.readerTextSize(textSize));
        findViewById(R.id.reading_text_size).setOnClickListener(v -> showTextSizeDialog());

        String url = getIntent().getStringExtra(EXTRA_URL);
        // A failed fetch or parse, including a missing url extra, shows the failure text in the
        // title view.
        loading = Single.fromCallable(() -> parse(url))
                .subscribeOn(networkScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::show, error -> titleView.setText(R.string.reading_failed));
    }

    /** Fetches and parses the page. */
    public static ParsedPage parse(String url) throws java.io.IOException {
        ParsedPage page = new ParsedPage(url);
        page.document = Jsoup.connect(url).get();
        return page;
    }

    public void show(ParsedPage page) {
        Document document = (Document) page.document;
        titleView.setText(document.title());
        StringBuilder text = new StringBuilder();
        if (document.body() != null) {
            // One paragraph or heading a block, the blocks apart.
            for (org.jsoup.nodes.Element block : document.body().select("h1, h2, h3, h4, h5, h6, p, li, pre, blockquote")) {
                text.append(block.text()).append("\n\n");
            }
            // A page with none of those tags still shows its body text as one block.
            if (text.length() == 0) {
                text.append(document.body().text());
            }
        }
        // trim drops the trailing blank lines after the last block.
        textView.setText(text.toString().trim());
    }

    public void showTextSizeDialog() {
        SeekBar seekBar = new SeekBar(this);
        // A maximum of 5 matches the clamp in readerTextSize.
        seekBar.setMax(5);
        seekBar.setProgress(textSize);
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.reading_text_size)
                .setView(seekBar)
                .setNegativeButton(R.string.action_cancel, null)
                .setPositiveButton(R.string.action_ok, new DialogClickListener(0, this, seekBar))
                .show();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate did not get as far as subscribing.
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }
}
