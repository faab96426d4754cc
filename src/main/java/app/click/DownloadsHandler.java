/*
 * Turns a page's download request into a system download-manager request and runs it through a
 * DownloadTask on the network scheduler. After success it inserts a row with the URL and file name
 * into the "download" table of the downloads store. The caller gets the result on the main
 * scheduler.
 */
package app.click;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.net.Uri;
import android.webkit.CookieManager;

import app.browser2.ActionDispatcher;
import app.cookies.CookieManager2;

import core.DownloadTask;

import download.CookieStore;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import utils.ReadingPreferences;

/**
 * Starts downloads: the request is probed and handed to the system download manager in the
 * background, then the download is recorded in the downloads store.
 */
public class DownloadsHandler {
    public final CookieManager2 store;
    public final DownloadManager downloadManager;
    public final Scheduler ioScheduler;
    public final Scheduler networkScheduler;
    public final Scheduler mainScheduler;

    public DownloadsHandler(CookieManager2 store, DownloadManager downloadManager, Scheduler ioScheduler,
            Scheduler networkScheduler, Scheduler mainScheduler) {
        this.store = store;
        this.downloadManager = downloadManager;
        this.ioScheduler = ioScheduler;
        this.networkScheduler = networkScheduler;
        this.mainScheduler = mainScheduler;
    }

    public Single<Object> download(String url, String userAgent, String contentDisposition, String mimeType) {
        // The one guessed name serves as both the notification title and the title stored in the
        // downloads table.
        String fileName = ReadingPreferences.guessFileName(url, contentDisposition, mimeType);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The task also receives the WebView cookies for this URL, the page's user agent and the
        // download manager.
        DownloadTask task = new DownloadTask(url, CookieManager.getInstance().getCookie(url), userAgent, request, downloadManager);
        // Nothing runs until the returned Single is subscribed. doOnSuccess sits before observeOn,
        // so the database insert runs on the emitting thread rather than the main one. A failure
        // skips the insert.
        return Single.create(new ActionDispatcher(task, 0)::subscribe)
                .subscribeOn(networkScheduler)
                .doOnSuccess(result -> record(url, fileName))
                .observeOn(mainScheduler);
    }

    /**
     * This writes only the url and title columns. It casts the store to CookieStore to reach its
     * database.
     */
    private void record(String url, String fileName) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", fileName);
        ((CookieStore) store).openDatabase().insert("download", null, values);
    }
}
