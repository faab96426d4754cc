/*
 * Base for the main browser screen. Its constructor registers an ActivityInjector with code 1, and
 * its first inject() call fills WebBrowserActivity's fields from the application component.
 * inject() casts the result of generatedComponent() to MainComponent and reaches the application
 * component through ComponentModule. It then assigns schedulers, stores, caches, preferences and
 * helpers. The tabs manager comes from app.tabsManagerProvider, the same provider
 * Hilt_WebBrowserActivity uses.
 */
package com.talrefen.adblockplusvpn.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.talrefen.adblockplusvpn.browser.TabsManager;

import app.di.ApplicationComponent;
import app.di.ComponentModule;

import app.browser2.ActivityInjector;
import app.browser2.MainComponent;

import app.sync.TabsSyncer;

import adblock.AdBlockController;

import backup.BookmarkStore;

import app.history.HistoryRepository;

import app.storage.HistoryStore;

import io.reactivex.rxjava3.core.Scheduler;

import app.preferences.BrowserSettings;

import app.backup.BackupManager;

import app.privacy.PrivacyRepository;

import app.clipboard.ClipboardHelper;

import app.webview.PageHistoryCache;
import app.webview.PageHistoryProvider;
import app.webview.TabsCache;
import app.webview.TabsDatabase;
import app.webview.TabsProvider;

public abstract class Hilt_MainActivity extends WebBrowserActivity {
    /**
     * Stays false until inject() first runs; after that, inject() does nothing for this instance.
     */
    public boolean injected = false;
    public Hilt_MainActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set ahead of the provider calls, so if one of them throws, injection is not tried
            // again.
            injected = true;
            // generatedComponent() must return a MainComponent that is also a ComponentModule, or these casts throw
            // ClassCastException.
            MainComponent component = (MainComponent) generatedComponent();
            // Stored as WebBrowserActivity because every assigned field belongs to that class. The
            // cast to MainActivity fails for any other subclass.
            WebBrowserActivity webBrowserActivity = (MainActivity) this;
            MainComponent cmp = (MainComponent) component;
            ComponentModule module = (ComponentModule) cmp;
            // The application component reached through the module supplies every dependency
            // below.
            ApplicationComponent app = (ApplicationComponent) module.applicationComponent;
            SharedPreferences preferences = (SharedPreferences) app.preferencesProvider.get();
            BackupManager backupManager = (BackupManager) app.backupManagerProvider.get();
            webBrowserActivity.privacyRepository = (PrivacyRepository) app.privacyRepositoryProvider.get();
            webBrowserActivity.browserSettings = (BrowserSettings) app.browserSettingsProvider.get();
            // These three values come from component methods, not from provider fields.
            webBrowserActivity.searchEngineProvider = ApplicationComponent.searchEngineProvider(app);
            webBrowserActivity.inputMethodManager = app.inputMethodManager();
            webBrowserActivity.clipboardManager = ApplicationComponent.clipboardManager(app);
            // Database, disk and main-thread work each get their own scheduler from a separate
            // provider.
            webBrowserActivity.databaseScheduler = (Scheduler) app.databaseSchedulerProvider.get();
            webBrowserActivity.diskScheduler = (Scheduler) app.diskSchedulerProvider.get();
            webBrowserActivity.mainScheduler = (Scheduler) app.mainSchedulerProvider.get();
            HistoryRepository historyRepository = (HistoryRepository) app.historyRepositoryProvider.get();
            HistoryStore historyStore = (HistoryStore) app.historyStoreProvider.get();
            webBrowserActivity.tabsProvider = (TabsProvider) app.tabsProviderProvider.get();
            TabsSyncer tabsSyncer = (TabsSyncer) app.tabsSyncerProvider.get();
            webBrowserActivity.bookmarkStore = (BookmarkStore) app.bookmarkStoreProvider.get();
            webBrowserActivity.pageHistoryCache = (PageHistoryCache) app.pageHistoryCacheProvider.get();
            PageHistoryProvider pageHistoryProvider = (PageHistoryProvider) app.pageHistoryProviderProvider.get();
            webBrowserActivity.tabsDatabase = (TabsDatabase) app.tabsDatabaseProvider.get();
            webBrowserActivity.tabsCache = (TabsCache) app.tabsCacheProvider.get();
            // A new Handler bound to the main looper, so work posted through it runs on the UI
            // thread.
            webBrowserActivity.mainHandler = new Handler(Looper.getMainLooper());
            webBrowserActivity.clipboardHelper = (ClipboardHelper) app.clipboardHelperProvider.get();
            webBrowserActivity.notificationManager = ApplicationComponent.notificationManager(app);
            webBrowserActivity.adBlockController = (AdBlockController) app.adBlockControllerProvider.get();
            // Taken from the shared tabsManagerProvider, unlike the incognito screen, which builds
            // its own DependencyProvider for this field.
            webBrowserActivity.tabsManager = (TabsManager) app.tabsManagerProvider.get();
            webBrowserActivity.browserPreferences = (SharedPreferences) app.browserPreferencesProvider.get();
            webBrowserActivity.settingsPreferences = (SharedPreferences) app.settingsPreferencesProvider.get();
        }
    }
}
