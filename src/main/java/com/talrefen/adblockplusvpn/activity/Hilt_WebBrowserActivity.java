/*
 * Base for the browser activities; it holds the activity component manager and fills
 * WebBrowserActivity's fields. inject() runs at most once per instance: it casts
 * generatedComponent() to WebBrowserComponent, reaches the application component through
 * ComponentModule, and assigns schedulers, stores, caches, preferences and helpers from its
 * providers. Hilt_IncognitoActivity and Hilt_MainActivity replace inject() with their own
 * component types but call the same final generatedComponent() here. The view model factory comes
 * from DefaultViewModelFactories.
 */
package com.talrefen.adblockplusvpn.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.talrefen.adblockplusvpn.browser.TabsManager;

import app.di.ApplicationComponent;
import app.di.ComponentModule;

import app.browser2.ActivityInjector;
import app.browser2.WebBrowserComponent;

import app.sync.TabsSyncer;

import adblock.AdBlockController;

import backup.BookmarkStore;

import app.history.HistoryRepository;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.storage.HistoryStore;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.preferences.BrowserSettings;

import app.backup.BackupManager;

import app.privacy.PrivacyRepository;

import app.clipboard.ClipboardHelper;

import app.webview.PageHistoryCache;
import app.webview.PageHistoryProvider;
import app.webview.TabsCache;
import app.webview.TabsDatabase;
import app.webview.TabsProvider;

/**
 * Base for browser activities. The constructor passes an ActivityInjector with code 5 to
 * addOnContextAvailableListener, and
 * generatedComponent() builds the activity component on first use.
 */
public abstract class Hilt_WebBrowserActivity extends ThemedBrowserActivity
     implements GeneratedComponentManagerHolder {

    /**
     * Created lazily under componentLock. volatile lets the unlocked read in generatedComponent()
     * see a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set only by this class's inject(). The subclasses' overrides declare injected
     * fields of their own, and those hide this one.
     */
    public boolean injected = false;

    public Hilt_WebBrowserActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 5));
    }

    /**
     * Unlike generatedComponent(), this method is not final, so subclasses can replace it with their own
     * component type.
     */
    public void inject() {
        if (!injected) {
            // Set first, so a provider that throws does not lead to a second attempt.
            injected = true;
            // generatedComponent() must return a WebBrowserComponent that is also a ComponentModule, or these casts
            // throw ClassCastException.
            WebBrowserComponent component = (WebBrowserComponent) generatedComponent();
            // Throws ClassCastException unless this object is a WebBrowserActivity.
            WebBrowserActivity webBrowserActivity = (WebBrowserActivity) this;
            WebBrowserComponent cmp = (WebBrowserComponent) component;
            ComponentModule module = (ComponentModule) cmp;
            // Every provider below belongs to this application-level component.
            ApplicationComponent app = (ApplicationComponent) module.applicationComponent;
            SharedPreferences preferences = (SharedPreferences) app.preferencesProvider.get();
            BackupManager backupManager = (BackupManager) app.backupManagerProvider.get();
            webBrowserActivity.privacyRepository = (PrivacyRepository) app.privacyRepositoryProvider.get();
            webBrowserActivity.browserSettings = (BrowserSettings) app.browserSettingsProvider.get();
            // searchEngineProvider, clipboardManager and notificationManager go through static
            // component helpers, and inputMethodManager goes through an instance method.
            webBrowserActivity.searchEngineProvider = ApplicationComponent.searchEngineProvider(app);
            webBrowserActivity.inputMethodManager = app.inputMethodManager();
            webBrowserActivity.clipboardManager = ApplicationComponent.clipboardManager(app);
            // Three separate schedulers, so database, disk and main-thread work each go to their
            // own.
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
            // Bound to the main looper, so work posted through it runs on the UI thread.
            webBrowserActivity.mainHandler = new Handler(Looper.getMainLooper());
            webBrowserActivity.clipboardHelper = (ClipboardHelper) app.clipboardHelperProvider.get();
            webBrowserActivity.notificationManager = ApplicationComponent.notificationManager(app);
            webBrowserActivity.adBlockController = (AdBlockController) app.adBlockControllerProvider.get();
            // The same shared provider the main screen uses; the incognito screen builds a
            // separate DependencyProvider instead.
            webBrowserActivity.tabsManager = (TabsManager) app.tabsManagerProvider.get();
            webBrowserActivity.browserPreferences = (SharedPreferences) app.browserPreferencesProvider.get();
            webBrowserActivity.settingsPreferences = (SharedPreferences) app.settingsPreferencesProvider.get();
        }
    }

    /** The holder is its own component manager. */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this;
    }

    @Override
    public final Object generatedComponent() {
        // The first null check runs without the lock so later calls stay cheap. The second check,
        // inside the lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
