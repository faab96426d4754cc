/*
 * Holds a HistoryRepository with a disk scheduler and a main scheduler; the constructor only
 * stores the three references, and nothing here reads them.
 */
package app.webview;

import app.history.HistoryRepository;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * History of the open tabs.
 */
public class TabState {
    public final HistoryRepository historyRepository;
    public final Scheduler diskScheduler;
    public final Scheduler mainScheduler;

    public TabState(HistoryRepository historyRepository, Scheduler diskScheduler, Scheduler mainScheduler) {
        this.historyRepository = historyRepository;
        this.diskScheduler = diskScheduler;
        this.mainScheduler = mainScheduler;
    }
}
