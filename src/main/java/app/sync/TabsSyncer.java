/*
 * Gathers the dependencies that writing tab data uses: the application, the backup and favicon
 * managers, an IO and a disk scheduler, the clock and the user's settings. The constructor only
 * stores them, so creating an instance starts no work and writes nothing.
 */
package app.sync;

import android.app.Application;
import app.backup.BackupManager;
import app.favicon.FaviconManager;
import app.time.TimeProvider;
import io.reactivex.rxjava3.core.Scheduler;
import app.settings.AdBlockSettings;

/**
 * Writes tab data to disk.
 */
public class TabsSyncer {
    public final Application application;
    public final BackupManager backupManager;
    public final FaviconManager faviconManager;
    public final Scheduler ioScheduler;
    public final Scheduler diskScheduler;
    public final TimeProvider timeProvider;
    public final AdBlockSettings userPreferences;

    public TabsSyncer(Application application, BackupManager backupManager, FaviconManager faviconManager, Scheduler ioScheduler, Scheduler diskScheduler, TimeProvider timeProvider, AdBlockSettings userPreferences) {
        this.application = application;
        this.backupManager = backupManager;
        this.faviconManager = faviconManager;
        this.ioScheduler = ioScheduler;
        this.diskScheduler = diskScheduler;
        this.timeProvider = timeProvider;
        this.userPreferences = userPreferences;
    }
}
