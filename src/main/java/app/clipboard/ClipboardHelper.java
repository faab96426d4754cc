/*
 * Holds the services the page dialogs' link, text and download actions rely on: application
 * context, backup manager, downloads store, privacy repository, ad-block settings, downloads
 * handler, system clipboard and two schedulers. The constructor only stores them, so a caller
 * reads these public fields directly.
 */
package app.clipboard;

import android.content.ClipboardManager;
import android.content.Context;
import app.backup.BackupManager;
import app.click.DownloadsHandler;
import app.cookies.CookieManager2;
import app.privacy.PrivacyRepository;
import io.reactivex.rxjava3.core.Scheduler;
import app.settings.AdBlockSettings;

/**
 * Link, text and download actions that the page dialogs offer.
 */
public class ClipboardHelper {
    public final Context context;
    public final BackupManager backupManager;
    public final CookieManager2 store;
    public final PrivacyRepository privacyRepository;
    public final AdBlockSettings userPreferences;
    /**
     * Downloads started from a dialog go through this handler, which also records them in the
     * downloads store.
     */
    public final DownloadsHandler downloadsHandler;
    public final ClipboardManager clipboardManager;
    /**
     * These two schedulers are kept exactly as handed in; their threads are decided by whoever
     * builds this object.
     */
    public final Scheduler subscribeScheduler;
    public final Scheduler observeScheduler;

    public ClipboardHelper(Context context, BackupManager backupManager, CookieManager2 store, PrivacyRepository privacyRepository, AdBlockSettings userPreferences, DownloadsHandler downloadsHandler, ClipboardManager clipboardManager, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.context = context;
        this.backupManager = backupManager;
        this.store = store;
        this.privacyRepository = privacyRepository;
        this.userPreferences = userPreferences;
        this.downloadsHandler = downloadsHandler;
        this.clipboardManager = clipboardManager;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }
}
