/*
 * Holds a HistoryStore with a disk scheduler and a main scheduler; the constructor only stores the
 * three references, and the class does no work itself.
 */
package app.webview;

import app.storage.HistoryStore;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Helpers the tabs share.
 */
public class TabsHelper {
    public final HistoryStore historyStore;
    public final Scheduler diskScheduler;
    public final Scheduler mainScheduler;

    public TabsHelper(HistoryStore historyStore, Scheduler diskScheduler, Scheduler mainScheduler) {
        this.historyStore = historyStore;
        this.diskScheduler = diskScheduler;
        this.mainScheduler = mainScheduler;
    }
}
