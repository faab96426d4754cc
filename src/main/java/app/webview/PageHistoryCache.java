/*
 * Holds a BookmarkStore, the page factory that writes the history page, with a disk scheduler and
 * a main scheduler; the constructor only stores the three references.
 */
package app.webview;

import backup.BookmarkStore;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Cached bookmark state of pages.
 */
public class PageHistoryCache {
    public final BookmarkStore bookmarkStore;
    public final Scheduler diskScheduler;
    public final Scheduler mainScheduler;

    public PageHistoryCache(BookmarkStore bookmarkStore, Scheduler diskScheduler, Scheduler mainScheduler) {
        this.bookmarkStore = bookmarkStore;
        this.diskScheduler = diskScheduler;
        this.mainScheduler = mainScheduler;
    }
}
