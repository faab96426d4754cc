package app.tls;

import android.app.Application;

import com.talrefen.adblockplusvpn.App;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/**
 * Static access to the running application, its developer flags and the site chosen on a page.
 */
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static App app;

    /** The address of the page whose domain settings are open. */
    public String selectedDomain = "";

    private AppSettings() {
    }

    public static Application getApplication(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }

    public static App getApp() {
        return app;
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** Whether a developer flag is set; flag 1 makes incognito tabs follow the normal cookie setting. */
    public static boolean isFlagSet(int flag) {
        return (app.developerSettings.flags() & flag) != 0;
    }
}
