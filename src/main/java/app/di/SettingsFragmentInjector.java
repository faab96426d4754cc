/*
 * Fills the injectable fields of each settings-screen fragment from the application component's
 * providers. Each inject method fetches the bindings that fragment needs, casts them from Object
 * and writes them into the fragment's fields; a few also build small objects inline, such as a
 * CustomPreferences, a BackupDialog or a named SharedPreferences file. The fields are only usable
 * once the matching inject method has run on that fragment. Methods that begin with a field
 * assignment fail with NullPointerException on a null fragment at that assignment, while those
 * that resolve a binding first still perform that lookup before failing at getClass().
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.talrefen.adblockplusvpn.browser.TabsManager;
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.AdvancedSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.AdvancedSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.BackupSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.BackupSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.ConfigurationSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.ConfigurationSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.CookiesSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.CookiesSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.DebugSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.DebugSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.DisplaySettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.DisplaySettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.DomainSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.DomainsSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.DomainsSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.GeneralSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.GeneralSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.LandscapeSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.LandscapeSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.OptionsSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.OptionsSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.PageHistorySettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.PageHistorySettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.PortraitSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.PortraitSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.PrivacySettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.PrivacySettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.ScrollbarsSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.ScrollbarsSettingsFragment_GeneratedInjector;
import com.talrefen.adblockplusvpn.settings.fragment.TabSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.TabSettingsFragment_GeneratedInjector;

import adblock.AdBlockManager;
import app.adblock.AppModule;
import app.adblock.CustomPreferences;
import app.backup.BackupDialog;
import app.favicon.FaviconManager;
import app.inject.Injectable;
import app.privacy.PrivacyRepository;
import app.settings.AdBlockSettings;
import app.preferences.BrowserSettings;
import app.settings.DeveloperSettingsStore;
import app.settings.LandscapeSettingsStore;
import app.settings.PortraitSettingsStore;
import app.settings.SettingsPreferences;
import app.backup.BackupManager;
import app.tls.AppSettings;
import app.viewmodel.FragmentInjector;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * One object implements every fragment's injector interface plus FragmentInjector and Injectable,
 * so the same instance can inject any of these fragment types.
 */
public final class SettingsFragmentInjector implements AdBlockSettingsFragment_GeneratedInjector,
        AdvancedSettingsFragment_GeneratedInjector, BackupSettingsFragment_GeneratedInjector,
        ConfigurationSettingsFragment_GeneratedInjector, CookiesSettingsFragment_GeneratedInjector,
        DebugSettingsFragment_GeneratedInjector, DisplaySettingsFragment_GeneratedInjector,
        DomainSettingsFragment_GeneratedInjector, DomainsSettingsFragment_GeneratedInjector,
        GeneralSettingsFragment_GeneratedInjector, LandscapeSettingsFragment_GeneratedInjector,
        OptionsSettingsFragment_GeneratedInjector, PageHistorySettingsFragment_GeneratedInjector,
        PortraitSettingsFragment_GeneratedInjector, PrivacySettingsFragment_GeneratedInjector,
        ScrollbarsSettingsFragment_GeneratedInjector, TabSettingsFragment_GeneratedInjector,
        FragmentInjector, Injectable
{
    /**
     * All bindings in the inject methods are read through this component.
     */
    public final ApplicationComponent component;
    public final ComponentModule singletons;

    public SettingsFragmentInjector(ApplicationComponent component, RetainedComponent module, ComponentModule singletons)
    {
        this.component = component;
        this.singletons = singletons;
    }

    /**
     * Satisfies the FragmentInjector contract for callers with nothing to inject; it touches no
     * state.
     */
    @Override
    public final void injectNothing() {
        /* nothing */
    }

    @Override
    public final void injectAdBlock(AdBlockSettingsFragment fragment) {
        // The settings are fetched on each call, so a fragment injected twice gets whatever the
        // provider returns the second time.
        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        fragment.adBlockSettings = adBlockSettings;
        Application application = AppSettings.getApplication(component.applicationModule);
        component.appModule.getClass();
        Context context = application.getApplicationContext();

        // A new CustomPreferences is built on each injection, from the application context, and
        // gets its adBlockSettings field set before the fragment receives it as abpDao.
        CustomPreferences customPreferences = new CustomPreferences(context);

        customPreferences.adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        fragment.abpDao = customPreferences;

        AdBlockManager adBlockManager = (AdBlockManager)
                component.adBlockManager.get();
        fragment.abpBlockerManager = adBlockManager;
    }

    @Override
    public final void injectAdvanced(AdvancedSettingsFragment fragment) {
        // the binding is resolved, but this fragment keeps no reference to it
        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        // getClass() on a null fragment throws NullPointerException, the only check this method
        // makes on its argument.
        fragment.getClass();
    }

    @Override
    public final void injectBackup(BackupSettingsFragment fragment) {
        BackupManager backupManager = (BackupManager)
                component.backupManager.get();
        fragment.bookmarkRepository = backupManager;
        Application application = AppSettings.getApplication(component.applicationModule);
        fragment.application = application;
        // Each injection creates a new BackupDialog, so no two fragments share one.
        BackupDialog backupDialog = new BackupDialog();
        fragment.backupDialog = backupDialog;
        // A new AppModule built with the argument 4 is stored, separate from the component's own
        // appModule.
        AppModule adBlockDialog = new AppModule(4);
        fragment.adBlockDialog = adBlockDialog;
        Scheduler ioScheduler = (Scheduler)
                component.ioScheduler.get();
        // The io scheduler is stored under the name databaseScheduler.
        fragment.databaseScheduler = ioScheduler;
        Scheduler workerScheduler = (Scheduler)
                component.workerScheduler.get();
        fragment.workerScheduler = workerScheduler;
        SharedPreferences sharedPreferences = (SharedPreferences)
                component.defaultPreferences.get();
        fragment.preferences = sharedPreferences;

        Application context = AppSettings.getApplication(component.applicationModule);
        component.appModule.getClass();
        // This opens the same "developer_settings" file that DeveloperSettingsStore is built on in
        // DependencyProvider; within a process Android returns one shared object for a given name,
        // so changes made through either are visible to the other.
        SharedPreferences developerPreferences = context.getSharedPreferences(
                "developer_settings", Context.MODE_PRIVATE);
        fragment.developerPreferences = developerPreferences;

        SharedPreferences landscapePreferences = (SharedPreferences)
                component.landscapePreferences.get();
        fragment.landscapePreferences = landscapePreferences;
        SharedPreferences portraitPreferences = (SharedPreferences)
                component.portraitPreferences.get();
        fragment.portraitPreferences = portraitPreferences;

        Context context1 = AppSettings.getApplication(component.applicationModule);
        component.appModule.getClass();
        // The file "ad_block_settings" is opened directly here in private mode rather than fetched
        // from a provider.
        SharedPreferences settingsPreferences = context1.getSharedPreferences(
                "ad_block_settings", Context.MODE_PRIVATE);
        fragment.settingsPreferences = settingsPreferences;

        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        fragment.adBlockSettings = adBlockSettings;

        // Fetching TabsManager can build its whole set of nine collaborators if the provider has
        // not done so already.
        TabsManager tabsManager = (TabsManager)
                component.tabsManager.get();
        fragment.tabsManager = tabsManager;
    }

    @Override
    public final void injectConfiguration(ConfigurationSettingsFragment fragment) {
        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        // Null check on the fragment; the settings fetched above are not stored on it.
        fragment.getClass();

        SettingsPreferences settingsPreferences = (SettingsPreferences)
                component.settingsPreferences.get();
        // The fragment's preferences field receives the SettingsPreferences binding, not a raw
        // SharedPreferences.
        fragment.preferences = settingsPreferences;
    }

    @Override
    public final void injectCookies(CookiesSettingsFragment fragment) {
        SharedPreferences sharedPreferences = (SharedPreferences)
                component.defaultPreferences.get();
        // Same null check: a null fragment throws NullPointerException here after the preferences
        // have already been resolved.
        fragment.getClass();
    }

    @Override
    public final void injectDebug(DebugSettingsFragment fragment) {
        DeveloperSettingsStore developerSettingsStore = (DeveloperSettingsStore)
                component.developerSettingsStore.get();
        // The debug screen gets the developer store and the shared settings, each from its own
        // provider.
        fragment.developerSettings = developerSettingsStore;

        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        fragment.adBlockSettings = adBlockSettings;
    }

    @Override
    public final void injectDisplay(DisplaySettingsFragment fragment) {
        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        // The fragment's field named userPreferences holds the AdBlockSettings binding.
        fragment.userPreferences = adBlockSettings;
    }

    @Override
    public final void injectDomains(DomainsSettingsFragment fragment) {
        SharedPreferences sharedPreferences = (SharedPreferences)
                component.defaultPreferences.get();
        fragment.getClass();

        FaviconManager faviconManager = (FaviconManager)
                component.faviconManager.get();
        // The favicon manager and the two schedulers are the only fields this fragment receives.
        fragment.faviconManager = faviconManager;

        Scheduler mainScheduler = (Scheduler)
                component.mainScheduler.get();
        fragment.mainScheduler = mainScheduler;

        Scheduler workerScheduler = (Scheduler)
                component.workerScheduler.get();
        fragment.workerScheduler = workerScheduler;
    }

    @Override
    public final void injectGeneral(GeneralSettingsFragment fragment) {
        BrowserSettings browserSettings = (BrowserSettings)
                component.browserSettings.get();
        // Both fields come straight from providers; no object is built inline for this fragment.
        fragment.browserSettings = browserSettings;

        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        fragment.adBlockSettings = adBlockSettings;
    }

    @Override
    public final void injectLandscape(LandscapeSettingsFragment fragment) {
        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        fragment.getClass();

        SettingsPreferences settingsPreferences = (SettingsPreferences)
                component.settingsPreferences.get();
        // Landscape injection gives the fragment both the general SettingsPreferences and the
        // landscape-specific store.
        fragment.preferences = settingsPreferences;

        LandscapeSettingsStore landscapeSettingsStore = (LandscapeSettingsStore)
                component.landscapeSettingsStore.get();
        fragment.landscapeSettings = landscapeSettingsStore;
    }

    @Override
    public final void injectOptions(OptionsSettingsFragment fragment) {
        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        // Null check on the fragment after resolving the settings binding.
        fragment.getClass();
    }

    @Override
    public final void injectPageHistory(PageHistorySettingsFragment fragment) {
        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        fragment.getClass();

        TabsManager tabsManager = (TabsManager)
                component.tabsManager.get();
        // The page history fragment receives the tabs manager, favicon manager and main and worker
        // schedulers.
        fragment.tabsManager = tabsManager;

        FaviconManager faviconManager = (FaviconManager)
                component.faviconManager.get();
        fragment.faviconManager = faviconManager;

        Scheduler mainScheduler = (Scheduler)
                component.mainScheduler.get();
        fragment.mainScheduler = mainScheduler;

        Scheduler workerScheduler = (Scheduler)
                component.workerScheduler.get();
        fragment.workerScheduler = workerScheduler;
    }

    @Override
    public final void injectPortrait(PortraitSettingsFragment fragment) {
        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        fragment.getClass();

        SettingsPreferences settingsPreferences = (SettingsPreferences)
                component.settingsPreferences.get();
        // Mirrors injectLandscape with the portrait store in place of the landscape one.
        fragment.preferences = settingsPreferences;

        PortraitSettingsStore portraitSettingsStore = (PortraitSettingsStore)
                component.portraitSettingsStore.get();
        fragment.portraitSettings = portraitSettingsStore;
    }

    @Override
    public final void injectPrivacy(PrivacySettingsFragment fragment) {
        PrivacyRepository privacyRepository = (PrivacyRepository)
                component.privacyRepository.get();
        // The privacy repository is stored in the field named privacySettings.
        fragment.privacySettings = privacyRepository;

        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        fragment.adBlockSettings = adBlockSettings;

        Scheduler ioScheduler = (Scheduler)
                component.ioScheduler.get();
        // As in injectBackup, the io scheduler goes into the field named databaseScheduler.
        fragment.databaseScheduler = ioScheduler;

        Scheduler workerScheduler = (Scheduler)
                component.workerScheduler.get();
        fragment.mainScheduler = workerScheduler;
    }

    @Override
    public final void injectScrollbars(ScrollbarsSettingsFragment fragment) {
        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        // Null check on the fragment after resolving the settings binding.
        fragment.getClass();
    }

    @Override
    public final void injectTab(TabSettingsFragment fragment) {
        AdBlockSettings adBlockSettings = (AdBlockSettings)
                component.adBlockSettings.get();
        // Same null check as injectScrollbars; a null fragment throws NullPointerException here.
        fragment.getClass();
    }
}
