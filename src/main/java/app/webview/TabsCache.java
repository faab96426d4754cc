/*
 * Holds a TabsSyncer with a disk scheduler and a main scheduler, stored once by the constructor;
 * nothing here uses them.
 */
package app.webview;

import app.sync.TabsSyncer;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Cached tab data.
 */
public class TabsCache {
    public final TabsSyncer tabsSyncer;
    public final Scheduler diskScheduler;
    public final Scheduler mainScheduler;

    public TabsCache(TabsSyncer tabsSyncer, Scheduler diskScheduler, Scheduler mainScheduler) {
        this.tabsSyncer = tabsSyncer;
        this.diskScheduler = diskScheduler;
        this.mainScheduler = mainScheduler;
    }
}
