package app.favicon;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.browser2.BrowserTaskHandler;
import app.storage.AppModule;
import app.tls.FaviconRepository;

import io.reactivex.rxjava3.core.Completable;

import java.io.File;

/**
 * The favicon cache: each site's icon as a PNG, with an inverted copy for icons too dark to see
 * on a dark background.
 */
public class FaviconManager {
    public final Application application;

    public FaviconManager(Application application) {
        this.application = application;
    }

    public Completable cacheFavicon(String url, Bitmap favicon) {
        return Completable.create(emitter -> new BrowserTaskHandler(url, favicon, this).cacheFavicon(emitter));
    }

    /** The cached icon of the page's site (its dark copy when asked for and there is one), or null. */
    public Bitmap loadFavicon(String url, boolean dark) {
        FaviconEntry entry = FaviconRepository.toFaviconEntry(Uri.parse(url));
        if (entry == null) {
            return null;
        }
        File file = AppModule.getFaviconFile(application, entry, dark);
        if (!file.exists() && dark) {
            file = AppModule.getFaviconFile(application, entry, false);
        }
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
