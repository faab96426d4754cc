/*
 * Builds and owns the app-wide objects: bindings 0 to 41, each built lazily by a
 * DependencyProvider given this component and its index, and shared afterwards. It also offers
 * system-service accessors that look the service up on every call. Alias fields expose the same
 * providers under the names other code reads. Activity scopes hang off retainedComponentBuilder.
 * Each RetainedComponent it builds keeps this component, so all activity components reach these
 * same singletons.
 */
package app.di;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import app.adblock.AppModule;
import app.search.SearchEngineProvider;
import app.tls.AppSettings;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The singleton component. Each binding is one DependencyProvider index wrapped once in
 * DoubleCheck, so it is built on first use and shared; the names that the Hilt base classes and
 * the activity injector read point at the same providers.
 */
public final class ApplicationComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * The bindings and the system-service accessors read the Application from this module.
     */
    public final ApplicationContextModule applicationModule;
    public final AppModule appModule;

    /**
     * These initializers run before the constructor body sets the two modules. DoubleCheck defers
     * each build to the first get(), which must come after construction. Each index from 0 to 41
     * appears once, so each object exists once per component.
     */
    public final Provider developerSettingsStore = binding(0);
    public final Provider adBlockSettings = binding(1);
    public final Provider defaultPreferences = binding(2);
    public final Provider settingsPreferences = binding(3);
    public final Provider portraitSettingsStore = binding(4);
    public final Provider portraitPreferences = binding(5);
    public final Provider landscapeSettingsStore = binding(6);
    public final Provider landscapePreferences = binding(7);
    public final Provider backupManager = binding(8);
    public final Provider uiScheduler = binding(9);
    public final Provider privacyRepository = binding(10);
    public final Provider mainScheduler = binding(11);
    public final Provider ioScheduler = binding(12);
    public final Provider workerScheduler = binding(13);
    public final Provider browserSettings = binding(14);
    public final Provider dispatcher = binding(15);
    public final Provider httpCache = binding(16);
    public final Provider cacheControl = binding(17);
    public final Provider historyRepository = binding(18);
    public final Provider adBlockManager = binding(19);
    public final Provider adBlockController = binding(20);
    public final Provider resourceLoader = binding(21);
    public final Provider localFilterStore = binding(22);
    public final Provider clipboardHelper = binding(23);
    public final Provider cookieManager2 = binding(24);
    public final Provider downloadsHandler = binding(25);
    public final Provider networkMonitor = binding(26);
    public final Provider faviconManager = binding(27);
    public final Provider timeProvider = binding(28);
    public final Provider tabsManager = binding(29);
    public final Provider tabsDatabase = binding(30);
    public final Provider tabState = binding(31);
    public final Provider tabsCache = binding(32);
    public final Provider tabsSyncer = binding(33);
    public final Provider tabsProvider = binding(34);
    public final Provider tabsHelper = binding(35);
    public final Provider historyStore = binding(36);
    public final Provider pageHistoryCache = binding(37);
    public final Provider bookmarkStore = binding(38);
    public final Provider pageHistoryProvider = binding(39);
    public final Provider downloadsLoader = binding(40);
    public final Provider pageHistoryStore = binding(41);

    /**
     * An alias is the same provider object, not a copy. For example, preferencesProvider and
     * sharedPreferencesProvider both return the single instance from index 2. Changing an index on
     * the left changes every alias pointing at it.
     */
    public final Provider developerSettingsProvider = developerSettingsStore;
    public final Provider adBlockSettingsProvider = adBlockSettings;
    public final Provider preferencesProvider = defaultPreferences;
    public final Provider sharedPreferencesProvider = defaultPreferences;
    public final Provider portraitSettingsProvider = portraitSettingsStore;
    public final Provider browserPreferencesProvider = portraitPreferences;
    public final Provider landscapeSettingsProvider = landscapeSettingsStore;
    public final Provider settingsPreferencesProvider = landscapePreferences;
    public final Provider backupManagerProvider = backupManager;
    public final Provider diskSchedulerProvider = uiScheduler;
    public final Provider privacyRepositoryProvider = privacyRepository;
    public final Provider readingPrimaryProvider = mainScheduler;
    public final Provider databaseSchedulerProvider = ioScheduler;
    /**
     * Take the names as they stand: mainSchedulerProvider and readingSecondaryProvider both
     * resolve index 13.
     */
    public final Provider mainSchedulerProvider = workerScheduler;
    public final Provider readingSecondaryProvider = workerScheduler;
    public final Provider browserSettingsProvider = browserSettings;
    public final Provider historyRepositoryProvider = historyRepository;
    public final Provider adBlockControllerProvider = adBlockController;
    public final Provider clipboardHelperProvider = clipboardHelper;
    public final Provider tabsManagerProvider = tabsManager;
    public final Provider tabsDatabaseProvider = tabsDatabase;
    public final Provider tabsCacheProvider = tabsCache;
    public final Provider tabsSyncerProvider = tabsSyncer;
    public final Provider tabsProviderProvider = tabsProvider;
    public final Provider historyStoreProvider = historyStore;
    public final Provider pageHistoryCacheProvider = pageHistoryCache;
    public final Provider bookmarkStoreProvider = bookmarkStore;
    public final Provider pageHistoryProviderProvider = pageHistoryProvider;

    public ApplicationComponent(ApplicationContextModule applicationModule, AppModule appModule) {
        this.applicationModule = applicationModule;
        this.appModule = appModule;
    }

    /**
     * Each call wraps a new DependencyProvider in its own DoubleCheck. Calling this twice with one
     * index would give two separate instances, which is why each index is bound only once.
     */
    private Provider binding(int index) {
        return DoubleCheck.provider(new DependencyProvider(this, index));
    }

    /**
     * This is not cached: every call asks the Application for the system service again.
     */
    public final ClipboardManager clipboardManager() {
        return ContextCompat.getSystemService(AppSettings.getApplication(applicationModule), ClipboardManager.class);
    }

    public final InputMethodManager inputMethodManager() {
        return ContextCompat.getSystemService(AppSettings.getApplication(applicationModule), InputMethodManager.class);
    }

    /**
     * Static bridges like this let generated code that holds only the component reach an instance
     * accessor or build an object.
     */
    public static ClipboardManager clipboardManager(ApplicationComponent component) {
        return component.clipboardManager();
    }

    public static NotificationManager notificationManager(ApplicationComponent component) {
        return ContextCompat.getSystemService(AppSettings.getApplication(component.applicationModule), NotificationManager.class);
    }

    /**
     * Each call builds a new SearchEngineProvider, but all of them share the one AdBlockSettings
     * instance from index 1. The cast fails if that binding yields another type.
     */
    public static SearchEngineProvider searchEngineProvider(ApplicationComponent component) {
        return new SearchEngineProvider((app.settings.AdBlockSettings) component.adBlockSettings.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The saved-state holder is ignored.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public RetainedComponent build() {
                // Each build gives a fresh retained scope that shares this component's singletons.
                return new RetainedComponent(ApplicationComponent.this);
            }
        };
    }
}
