package app.storage;

import android.app.Application;

import app.favicon.FaviconEntry;

import java.io.File;

/**
 * Where the favicon cache keeps a site's icon and its dark copy.
 */
public final class AppModule {
    private AppModule() {
    }

    public static File getFaviconFile(Application application, FaviconEntry entry, boolean dark) {
        File folder = new File(application.getCacheDir(), "favicons");
        folder.mkdirs();
        return new File(folder, entry.host + (dark ? "-dark" : "") + ".png");
    }
}
