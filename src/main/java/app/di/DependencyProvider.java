/*
 * Builds one object of the application component's graph per provider instance: the index fixed at
 * construction picks a branch in get(), and that branch makes the object. Branches read the
 * Application through AppSettings, pull collaborators from the component's other provider fields,
 * and pass them to a constructor, so one get() can set off a chain of further get() calls on other
 * providers. Some branches open named SharedPreferences files or wrap executors as RxJava
 * schedulers instead of building an app class. get() stores no result, so each call on the same
 * instance runs its branch again and returns a new object, except where the branch returns a
 * shared scheduler.
 */
package app.di;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import com.talrefen.adblockplusvpn.browser.TabsManager;

import adblock.AdBlockController;
import adblock.AdBlockManager;
import app.adblock.CustomPreferences;
import app.adblock.LocalFilterStore;
import backup.BookmarkStore;
import app.browser.downloads.DownloadsLoader;
import app.click.DownloadsHandler;
import app.clipboard.ClipboardHelper;
import app.cookies.CookieManager2;
import download.CookieStore;
import app.favicon.FaviconManager;
import app.history.HistoryRepository;
import app.storage.HistoryStore;
import network.HttpCache;
import app.network.NetworkMonitor;
import history.DomainStorage;
import app.privacy.PrivacyRepository;
import app.resources.ResourceLoader;
import storage.ResourceStore;
import app.settings.AdBlockSettings;
import app.preferences.BrowserSettings;
import app.settings.DeveloperSettingsStore;
import app.settings.LandscapeSettingsStore;
import app.settings.PortraitSettingsStore;
import app.settings.SettingsPreferences;
import app.backup.BackupManager;
import bookmark.FileStorage;
import app.sync.TabsSyncer;
import app.tasks.ApplicationTask;
import app.time.DefaultTimeProvider;
import app.time.TimeProvider;
import app.tls.AppSettings;
import app.webview.PageHistoryCache;
import app.webview.PageHistoryProvider;
import app.webview.PageHistoryStore;
import app.webview.TabState;
import app.webview.TabsCache;
import app.webview.TabsDatabase;
import app.webview.TabsHelper;
import app.webview.TabsProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.CacheControl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements Dagger's Provider so the component can hold many instances of this one class, which
 * differ only in switchIndex; the binding type is erased to Object, so every caller casts the
 * result.
 */
public final class DependencyProvider implements dagger.internal.Provider<Object>
{
    /**
     * Source of the Application, the modules and the other providers that the branches fetch their
     * collaborators from.
     */
    public final ApplicationComponent component;
    /**
     * Chooses the branch of get(); values 0 through 41 are handled, and the constructor does not
     * check the value, so an unknown index surfaces only as an AssertionError on the first get().
     */
    public final int switchIndex;

    public DependencyProvider(ApplicationComponent component, int switchIndex)
    {
        this.component = component;
        this.switchIndex = switchIndex;
    }

    // each index builds one binding of the application component
    @Override
    public final Object get()
    {
        ApplicationComponent component = this.component;
        int switchIndex = this.switchIndex;

        // Each case builds exactly one binding and returns straight from its block, so no case
        // falls through into the next.
        switch (switchIndex) {
            case 0: {
                // Reading a non-constant static field makes the JVM initialize that class before
                // the constructor below runs; the same pattern recurs in the other cases that read
                // a lock field.
                Object lock = DeveloperSettingsStore.lock;
                Context context = AppSettings.getApplication(component.applicationModule);
                // Calling getClass() on a null appModule throws NullPointerException, so this line
                // fails fast before any work when the module is missing; later cases use the same
                // check.
                component.appModule.getClass();

                // MODE_PRIVATE limits the file to this app; the same name is opened again in
                // SettingsFragmentInjector, and Android hands back the same SharedPreferences
                // object for one name within a process.
                SharedPreferences developerPreferences = context.getSharedPreferences(
                        "developer_settings", Context.MODE_PRIVATE);
                return new DeveloperSettingsStore(developerPreferences);
            }
            case 1: {
                Object lock = AdBlockSettings.lock;
                // The component's providers are untyped, so each fetched dependency is cast to the
                // type the constructor expects; a wrong binding would fail here with
                // ClassCastException.
                SharedPreferences defaultPreferences = (SharedPreferences)
                        component.defaultPreferences.get();
                SettingsPreferences settingsPreferences = (SettingsPreferences)
                        component.settingsPreferences.get();

                return new AdBlockSettings(defaultPreferences, settingsPreferences);
            }
            case 2: {
                component.appModule.getClass();
                // Using the application context ties the preferences to the process lifetime
                // rather than to any single screen.
                Context context = AppSettings.getApplication(component.applicationModule).getApplicationContext();
                // The name matches the one Android uses for default preferences, package name plus
                // "_preferences"; for a package "com.example.app" the file is
                // "com.example.app_preferences".
                SharedPreferences DefaultPreferences = context.getSharedPreferences(
                        context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                return DefaultPreferences;
            }
            case 3: {
                Context context = AppSettings.getApplication(component.applicationModule);
                component.appModule.getClass();
                // SettingsPreferences is handed the application context rather than the
                // Application object returned above.
                Context context1 = context.getApplicationContext();

                return new SettingsPreferences(context1);
            }
            case 4: {
                Object lock = PortraitSettingsStore.lock;
                SharedPreferences portraitPreferences = (SharedPreferences)
                        component.portraitPreferences.get();
                SettingsPreferences settingsPreferences = (SettingsPreferences)
                        component.settingsPreferences.get();

                return new PortraitSettingsStore(portraitPreferences, settingsPreferences);
            }
            case 5: {
                component.appModule.getClass();
                Context context = AppSettings.getApplication(component.applicationModule);
                SharedPreferences PortraitPreferences = context.getSharedPreferences(
                        context.getPackageName() + "_preferences_portrait", 0);
                return PortraitPreferences;
            }
            case 6: {
                Object lock = LandscapeSettingsStore.lock;
                SharedPreferences landscapePreferences = (SharedPreferences)
                        component.landscapePreferences.get();
                SettingsPreferences settingsPreferences = (SettingsPreferences)
                        component.settingsPreferences.get();

                return new LandscapeSettingsStore(landscapePreferences, settingsPreferences);
            }
            case 7: {
                component.appModule.getClass();
                Context context = AppSettings.getApplication(component.applicationModule);
                SharedPreferences LandscapePreferences = context.getSharedPreferences(
                        context.getPackageName() + "_preferences_landscape", 0);
                return LandscapePreferences;
            }
            case 8: {
                Object lock = FileStorage.lock;
                Application FileStorageApplication = AppSettings.getApplication(component.applicationModule);
                // The store gets the Application object directly, not its application context.
                return new FileStorage(FileStorageApplication);
            }
            case 9: {
                component.appModule.getClass();
                // A single-thread executor runs the scheduler's tasks one at a time in submission
                // order; each get() on this index makes a new executor and thread.
                ExecutorService EnvironmentExecutorService = Executors.newSingleThreadExecutor();
                return Schedulers.from(EnvironmentExecutorService);
            }
            case 10: {
                Object lock = DomainStorage.lock;
                Application DomainStorageApplication = AppSettings.getApplication(component.applicationModule);

                return new DomainStorage(DomainStorageApplication);
            }
            case 11: {
                component.appModule.getClass();
                TimeUnit SECONDS = TimeUnit.SECONDS;
                LinkedBlockingDeque<Runnable> LinkedBlockingDeque = new LinkedBlockingDeque<>();
                // Core size 0 lets every thread end after 60 idle seconds, the maximum is 4, and
                // tasks wait in an unbounded deque, so a submission is never rejected for lack of
                // room.
                ThreadPoolExecutor ThreadPoolExecutor = new ThreadPoolExecutor(0, 4, 60L, SECONDS, LinkedBlockingDeque);
                return Schedulers.from(ThreadPoolExecutor);
            }
            case 12: {
                component.appModule.getClass();
                // Same construction as index 9: a new single-thread executor wrapped as its own
                // scheduler, so work sent here runs serially and apart from that scheduler's
                // thread.
                ExecutorService SingleThreadExecutor = Executors.newSingleThreadExecutor();
                return Schedulers.from(SingleThreadExecutor);
            }
            case 13: {
                component.appModule.getClass();
                // mainThread() returns the scheduler that posts work to the Android main looper.
                Scheduler MainScheduler = AndroidSchedulers.mainThread();
                // The explicit check throws NullPointerException with a named message instead of
                // passing null on to consumers of the binding.
                if (MainScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                return MainScheduler;
            }
            case 14: {
                AdBlockSettings AdBlockSettings = (AdBlockSettings)
                        component.adBlockSettings.get();
                // The dispatcher binding is a raw Single and is passed through untouched; the
                // provider never subscribes to it here.
                Single Dispatcher = (Single)
                        component.dispatcher.get();
                HttpCache HttpCache = (HttpCache)
                        component.httpCache.get();
                Application application = AppSettings.getApplication(component.applicationModule);

                // Builds the search suggestion provider from the Application, the HTTP cache, the
                // settings and the dispatcher Single fetched above.
                return new suggest.BaiduSuggestionProvider(application, HttpCache, AdBlockSettings, Dispatcher);
            }
            case 15: {
                Application application = AppSettings.getApplication(component.applicationModule);
                component.appModule.getClass();
                // The task gets the number 3, the Application and the app module; its meaning is
                // set inside ApplicationTask.
                ApplicationTask task = new ApplicationTask(3, application, component.appModule);
                // fromCallable defers the task until a subscriber arrives, so building this
                // binding does not run it.
                Single threadTrigger = Single.fromCallable(task);
                // cache() runs the callable at most once, on the first subscription, and replays
                // its value or error to every later subscriber.
                return threadTrigger.cache();
            }
            case 16: {
                CacheControl CacheControl = (CacheControl)
                        component.cacheControl.get();
                component.appModule.getClass();
                // HttpCache wraps the CacheControl binding, which index 17 builds with a one-day
                // max-stale limit.
                return new HttpCache(CacheControl);
            }
            case 17: {
                component.appModule.getClass();
                TimeUnit DAYS = TimeUnit.DAYS;
                // toSeconds(1) on DAYS gives 86400.
                long toSeconds = DAYS.toSeconds(1);
                // The clamp guards the narrowing cast to int; 86400 is far below
                // Integer.MAX_VALUE, so maxAge stays 86400.
                int maxAge = toSeconds > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) toSeconds;

                // maxStale accepts cached responses up to 86400 seconds past their freshness, so a
                // response expired an hour ago is still usable and one expired two days ago is
                // not.
                return new CacheControl.Builder()
                        .maxStale(maxAge, TimeUnit.SECONDS).build();
            }
            case 18: {
                Application application = AppSettings.getApplication(component.applicationModule);
                BrowserSettings BrowserSettings = (BrowserSettings)
                        component.browserSettings.get();
                component.appModule.getClass();
                // A new TimeProvider is made on each build instead of being fetched from a
                // provider, so no two repositories share one.
                TimeProvider XTimeProvider = new TimeProvider();
                AdBlockSettings AdBlockSettings = (AdBlockSettings)
                        component.adBlockSettings.get();

                return new HistoryRepository(application, BrowserSettings, XTimeProvider, AdBlockSettings);
            }
            case 19: {
                Object lock = AdBlockManager.lock;
                Application application = AppSettings.getApplication(component.applicationModule);

                Context context = AppSettings.getApplication(component.applicationModule);
                component.appModule.getClass();
                Context context1 = context.getApplicationContext();

                // CustomPreferences is built from the application context, and its adBlockSettings
                // field is filled after construction, before the object is handed on.
                CustomPreferences customPreferences = new CustomPreferences(context1);
                customPreferences.adBlockSettings = (AdBlockSettings)
                        component.adBlockSettings.get();

                // The settings are requested again for the manager itself; whether this is the
                // same object as the one placed in customPreferences depends on how the component
                // wraps that provider.
                AdBlockController AdBlockController = (AdBlockController)
                        component.adBlockController.get();
                AdBlockSettings AdBlockSettings = (AdBlockSettings)
                        component.adBlockSettings.get();

                return new AdBlockManager(application,
                        customPreferences, AdBlockController, AdBlockSettings);
            }
            case 20: {
                ResourceLoader ResourceLoader = (ResourceLoader)
                        component.resourceLoader.get();
                return new AdBlockController(ResourceLoader);
            }
            case 21: {
                Object lock = ResourceStore.lock;
                Application application = AppSettings.getApplication(component.applicationModule);

                return new ResourceStore(application);
            }
            case 22:
                return new LocalFilterStore();
            case 23: {
                BackupManager BackupManager = (BackupManager)
                        component.backupManager.get();
                CookieManager2 CookieManager2 = (CookieManager2)
                        component.cookieManager2.get();
                PrivacyRepository PrivacyRepository = (PrivacyRepository)
                        component.privacyRepository.get();
                AdBlockSettings AdBlockSettings = (AdBlockSettings)
                        component.adBlockSettings.get();
                DownloadsHandler DownloadsHandler = (DownloadsHandler)
                        component.downloadsHandler.get();
                // The clipboard service comes from a component method rather than a provider
                // field.
                ClipboardManager clipboardManager = component.clipboardManager();
                Scheduler ioScheduler = (Scheduler)
                        component.ioScheduler.get();
                Scheduler workerScheduler = (Scheduler)
                        component.workerScheduler.get();

                // The Application is read inline as the first of nine constructor arguments; the
                // order must match the ClipboardHelper constructor.
                return new ClipboardHelper(AppSettings.getApplication(component.applicationModule),
                        BackupManager, CookieManager2, PrivacyRepository, AdBlockSettings, DownloadsHandler, clipboardManager,
                        ioScheduler, workerScheduler);
            }
            case 24: {
                Object lock = CookieStore.lock;
                Application application = AppSettings.getApplication(component.applicationModule);

                return new CookieStore(application);
            }
            case 25: {
                CookieManager2 CookieManager2 = (CookieManager2)
                        component.cookieManager2.get();
                Application application = AppSettings.getApplication(component.applicationModule);

                component.appModule.getClass();
                // ContextCompat.getSystemService returns null when the service is not available,
                // and the cast below keeps that null, so DownloadsHandler may receive a null
                // DownloadManager.
                Object systemServiceOrNull = ContextCompat.getSystemService(
                        application, DownloadManager.class
                );
                DownloadManager downloadManager = (DownloadManager) systemServiceOrNull;

                Scheduler ioScheduler = (Scheduler)
                        component.ioScheduler.get();
                Scheduler mainScheduler = (Scheduler)
                        component.mainScheduler.get();
                Scheduler workerScheduler = (Scheduler)
                        component.workerScheduler.get();

                // The handler receives three schedulers (io, main and worker), each fetched from
                // its own provider above.
                return new DownloadsHandler(CookieManager2, downloadManager,
                        ioScheduler, mainScheduler, workerScheduler);
            }
            case 26: {
                Application ConnectivityApplication = AppSettings.getApplication(component.applicationModule);

                component.appModule.getClass();
                // As with the download service, a missing connectivity service yields null, which
                // the cast passes to NetworkMonitor unchanged.
                Object systemServiceOrNull = ContextCompat.getSystemService(
                        ConnectivityApplication, ConnectivityManager.class
                );
                ConnectivityManager connectivityManager = (ConnectivityManager) systemServiceOrNull;

                // The Application is fetched a second time for the constructor; it is the same
                // getter used for the service lookup above.
                Application application = AppSettings.getApplication(component.applicationModule);

                return new NetworkMonitor(connectivityManager, application);
            }
            case 27: {
                Application application = AppSettings.getApplication(component.applicationModule);

                return new FaviconManager(application);
            }
            case 28:
                // Unlike the other time sources in this provider, which construct TimeProvider
                // directly, this binding builds DefaultTimeProvider with no inputs.
                return new DefaultTimeProvider();
            case 29: {
                Application application = AppSettings.getApplication(component.applicationModule);
                BrowserSettings BrowserSettings = (BrowserSettings)
                        component.browserSettings.get();
                TabsDatabase TabsDatabase = (TabsDatabase)
                        component.tabsDatabase.get();
                TabsProvider TabsProvider = (TabsProvider)
                        component.tabsProvider.get();
                TabsCache TabsCache = (TabsCache)
                        component.tabsCache.get();
                PageHistoryCache PageHistoryCache = (PageHistoryCache)
                        component.pageHistoryCache.get();
                PageHistoryProvider PageHistoryProvider = (PageHistoryProvider)
                        component.pageHistoryProvider.get();
                PageHistoryStore PageHistoryStore = (PageHistoryStore)
                        component.pageHistoryStore.get();
                AdBlockSettings AdBlockSettings = (AdBlockSettings)
                        component.adBlockSettings.get();

                // TabsManager takes nine collaborators, and every provider get() above must
                // succeed before construction, so a failure in any one of them stops this binding
                // from being built.
                return new TabsManager(application, BrowserSettings,
                        TabsDatabase, TabsProvider, TabsCache, PageHistoryCache,
                        PageHistoryProvider, PageHistoryStore, AdBlockSettings);
            }
            case 30: {
                AdBlockSettings AdBlockSettings = (AdBlockSettings)
                        component.adBlockSettings.get();
                TabState TabState = (TabState)
                        component.tabState.get();
                TabsCache TabsCache = (TabsCache)
                        component.tabsCache.get();

                // TabsDatabase is built from the settings, the tab state and the tabs cache, each
                // fetched from its own provider.
                return new TabsDatabase(AdBlockSettings, TabState, TabsCache);
            }
            case 31: {
                HistoryRepository HistoryRepository = (HistoryRepository)
                        component.historyRepository.get();
                Scheduler uiScheduler = (Scheduler)
                        component.uiScheduler.get();
                Scheduler workerScheduler = (Scheduler)
                        component.workerScheduler.get();

                // TabState gets a ui and a worker scheduler along with the history repository.
                return new TabState(HistoryRepository, uiScheduler, workerScheduler);
            }
            case 32: {
                TabsSyncer TabsSyncer = (TabsSyncer)
                        component.tabsSyncer.get();
                Scheduler uiScheduler = (Scheduler)
                        component.uiScheduler.get();
                Scheduler workerScheduler = (Scheduler)
                        component.workerScheduler.get();

                // The cache depends on TabsSyncer, so building it first builds or fetches the
                // syncer through its provider.
                return new TabsCache(TabsSyncer, uiScheduler, workerScheduler);
            }
            case 33: {
                Application application = AppSettings.getApplication(component.applicationModule);
                BackupManager BackupManager = (BackupManager)
                        component.backupManager.get();
                FaviconManager FaviconManager = (FaviconManager)
                        component.faviconManager.get();
                Scheduler ioScheduler = (Scheduler)
                        component.ioScheduler.get();
                Scheduler uiScheduler = (Scheduler)
                        component.uiScheduler.get();
                component.appModule.getClass();
                // A TimeProvider is constructed here rather than fetched, so each TabsSyncer gets
                // its own.
                TimeProvider timeProvider = new TimeProvider();
                AdBlockSettings AdBlockSettings = (AdBlockSettings)
                        component.adBlockSettings.get();

                return new TabsSyncer(application, BackupManager,
                        FaviconManager, ioScheduler, uiScheduler, timeProvider,
                        AdBlockSettings);
            }
            case 34: {
                AdBlockSettings AdBlockSettings = (AdBlockSettings)
                        component.adBlockSettings.get();
                TabsHelper TabsHelper = (TabsHelper)
                        component.tabsHelper.get();
                TabsCache TabsCache = (TabsCache)
                        component.tabsCache.get();

                return new TabsProvider(AdBlockSettings, TabsHelper, TabsCache);
            }
            case 35: {
                HistoryStore HistoryStore = (HistoryStore)
                        component.historyStore.get();
                Scheduler uiScheduler = (Scheduler)
                        component.uiScheduler.get();
                Scheduler workerScheduler = (Scheduler)
                        component.workerScheduler.get();

                // TabsHelper gets the history store with the ui and worker schedulers.
                return new TabsHelper(HistoryStore, uiScheduler, workerScheduler);
            }
            case 36: {
                Application application = AppSettings.getApplication(component.applicationModule);
                BrowserSettings BrowserSettings = (BrowserSettings)
                        component.browserSettings.get();
                component.appModule.getClass();
                TimeProvider timeProvider = new TimeProvider();

                // HistoryStore gets its own new TimeProvider rather than a shared one.
                return new HistoryStore(application, BrowserSettings, timeProvider);
            }
            case 37: {
                BookmarkStore BookmarkStore = (BookmarkStore)
                        component.bookmarkStore.get();
                Scheduler uiScheduler = (Scheduler)
                        component.uiScheduler.get();
                Scheduler workerScheduler = (Scheduler)
                        component.workerScheduler.get();

                // PageHistoryCache is given the bookmark store plus ui and worker schedulers.
                return new PageHistoryCache(BookmarkStore, uiScheduler, workerScheduler);
            }
            case 38: {
                component.appModule.getClass();
                TimeProvider timeProvider = new TimeProvider();
                Application application = AppSettings.getApplication(component.applicationModule);
                PrivacyRepository PrivacyRepository = (PrivacyRepository)
                        component.privacyRepository.get();

                // Argument order here puts the time provider first, unlike HistoryStore, which
                // takes it last.
                return new BookmarkStore(timeProvider, application, PrivacyRepository);
            }
            case 39: {
                DownloadsLoader DownloadsLoader = (DownloadsLoader)
                        component.downloadsLoader.get();
                Scheduler uiScheduler = (Scheduler)
                        component.uiScheduler.get();
                Scheduler workerScheduler = (Scheduler)
                        component.workerScheduler.get();

                // PageHistoryProvider wraps the downloads loader with ui and worker schedulers.
                return new PageHistoryProvider(
                        DownloadsLoader, uiScheduler, workerScheduler);
            }
            case 40: {
                Application application = AppSettings.getApplication(component.applicationModule);
                AdBlockSettings AdBlockSettings = (AdBlockSettings)
                        component.adBlockSettings.get();
                CookieManager2 CookieManager2 = (CookieManager2)
                        component.cookieManager2.get();
                component.appModule.getClass();
                TimeProvider timeProvider = new TimeProvider();

                // Constructor order is Application, settings, cookie manager, then a freshly built
                // TimeProvider.
                return new DownloadsLoader(application,
                        AdBlockSettings, CookieManager2, timeProvider);
            }
            case 41:
                // PageHistoryStore takes no dependencies.
                return new PageHistoryStore();
            // Any index outside 0 to 41 lands here, and the AssertionError carries the index so
            // the bad value shows in the stack trace.
            default: throw new AssertionError(switchIndex);
        }
    }
}
