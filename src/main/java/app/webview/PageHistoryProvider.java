/*
 * Holds a DownloadsLoader with a disk scheduler and a main scheduler; the constructor only stores
 * the three references, and no method here uses them.
 */
package app.webview;

import app.browser.downloads.DownloadsLoader;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The browser's own pages.
 */
public class PageHistoryProvider {
    public final DownloadsLoader downloadsLoader;
    public final Scheduler diskScheduler;
    public final Scheduler mainScheduler;

    public PageHistoryProvider(DownloadsLoader downloadsLoader, Scheduler diskScheduler, Scheduler mainScheduler) {
        this.downloadsLoader = downloadsLoader;
        this.diskScheduler = diskScheduler;
        this.mainScheduler = mainScheduler;
    }
}
