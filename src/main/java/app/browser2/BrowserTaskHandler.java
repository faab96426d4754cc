/*
 * Runs two unrelated background tasks whose inputs arrive in three untyped fields.
 * handleProxyState reads them as shared preferences, a proxy provider and the browser activity,
 * while cacheFavicon reads them as a page URL, a favicon bitmap and the favicon manager, so the
 * handler must be built with arguments that match the method it will call, or the casts throw
 * ClassCastException. handleProxyState maps a proxy status to one of three reactions. cacheFavicon
 * writes the favicon as a PNG file, and for near-black icons a second file made by
 * BitmapUtils.invert, signalling the RxJava emitter after a write.
 */
package app.browser2;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import app.favicon.FaviconEntry;
import app.favicon.FaviconManager;
import app.graphics.BitmapUtils;
import app.storage.AppModule;
import app.tls.FaviconRepository;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import io.reactivex.rxjava3.core.CompletableEmitter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

public final class BrowserTaskHandler {
    public final Object preferences;
    public final Object payload;
    public final Object activity;

    public BrowserTaskHandler(Object preferences, Object payload, Object activity) {
        this.preferences = preferences;
        this.payload = payload;
        this.activity = activity;
    }

    public final void handleProxyState(ProxyStatus status) {
        SharedPreferences prefs = (SharedPreferences) preferences;
        ProxyProvider proxyProvider = (ProxyProvider) this.payload;
        WebBrowserActivity activity = (WebBrowserActivity) this.activity;
        ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ToolbarBinding toolbarAction = new ToolbarBinding(3);
        // State 0 maps to -1, and any other state is looked up at index state - 1, so state 1
        // reads the table's first entry; codes other than 1, 2 and 3 cause no action.
        int statusCode = status.state;
        int code;
        if (statusCode == 0) {
            code = -1;
        } else {
            code = ProxyStatusMappings.STATE_ORDINALS[statusCode - 1];
        }
        if (code != 1) {
            if (code != 2) {
                if (code == 3) {
                    activity.runOnUiThread(toolbarAction);
                }
            } else {
                String message = status.message;
                if (message != null) {
                    Timber.Forest logger = Timber.Forest;
                    logger.tag("BrowserActivity");
                    logger.d("aktif %s", message);
                }
            }
        } else if (prefs.getBoolean("pref_proxy", true)) {
            ProxyConfig config = proxyProvider.getConfig();
            if (config != null) {
                activity.applyProxy(config);
            }
        }
    }

    public final void cacheFavicon(CompletableEmitter callback) throws FileNotFoundException {
        String url = (String) preferences;
        Bitmap favicon = (Bitmap) this.payload;
        FaviconManager manager = (FaviconManager) this.activity;
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(favicon, "$favicon");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        // A URL that yields no entry completes the emitter right away and writes nothing.
        FaviconEntry entry = FaviconRepository.toFaviconEntry(uri);
        if (entry == null) {
            callback.onComplete();
        } else {
            Timber.d("Caching icon for " + entry.host);
            Palette palette = Palette.from(favicon).generate();
            // The icon is reduced to a single pixel with filtering off; that pixel's colour is
            // read and the temporary bitmap is recycled at once.
            Bitmap bitmap = Bitmap.createScaledBitmap(favicon, 1, 1, false);
            int pixel = bitmap.getPixel(0, 0);
            bitmap.recycle();
            // OR-ing with 0xFF000000 forces full alpha, so luminance, from 0 to 1, is measured on
            // the colour alone, and 0.02 is near black. Without a dominant swatch the swatch
            // luminance is that of opaque black, 0, but the swatch != null check still keeps that
            // icon off the dark path.
            double luma = ColorUtils.calculateLuminance(pixel | -16777216);
            Palette.Swatch swatch = palette.getDominantSwatch();
            double swatchLuma = ColorUtils.calculateLuminance(swatch != null ? swatch.getRgb() : -16777216);
            Application application = manager.application;
            // Very dark icons also get a processed variant; otherwise a stale one is removed
            darkCheck: {
                if (swatchLuma < 0.02 && luma < 0.02 && swatch != null) {
                    // The FileOutputStream constructors sit outside the try blocks, so a file that
                    // cannot be opened throws FileNotFoundException out of the method instead of
                    // being logged.
                    OutputStream stream = new FileOutputStream(AppModule.getFaviconFile(application, entry, true));
                    Throwable logged;
                    failedWrite: {
                        try {
                            BitmapUtils.invert(favicon).compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                            callback.onComplete();
                        } catch (Throwable failure) {
                            try {
                                // A write failure goes to closeFinally, which closes the stream
                                // and attaches any close error as suppressed. The rethrow is then
                                // caught again, so the error ends at the log line instead of
                                // reaching the caller.
                                throw failure;
                            } catch (Throwable rethrown) {
                                try {
                                    CloseableKt.closeFinally(stream, failure);
                                    throw rethrown;
                                } catch (Throwable closeError) {
                                    logged = closeError;
                                    break failedWrite;
                                }
                            }
                        }
                        try {
                            CloseableKt.closeFinally(stream, null);
                            // After a clean close the break skips the log; after a failing close
                            // the error is logged. Either way the plain icon is written next.
                            break darkCheck;
                        } catch (Throwable failure) {
                            logged = failure;
                        }
                    }
                    Log.e("Closeable", "Unable to parse results", logged);
                } else {
                    AppModule.getFaviconFile(application, entry, true).delete();
                }
            }
            OutputStream stream = new FileOutputStream(AppModule.getFaviconFile(application, entry, false));
            Throwable logged;
            writeFavicon: {
                try {
                    favicon.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    callback.onComplete();
                } catch (Throwable failure) {
                    try {
                        throw failure;
                    } catch (Throwable rethrown) {
                        try {
                            CloseableKt.closeFinally(stream, failure);
                            throw rethrown;
                        } catch (Throwable closeError) {
                            logged = closeError;
                            break writeFavicon;
                        }
                    }
                }
                try {
                    CloseableKt.closeFinally(stream, null);
                    // A clean close returns here; only write or close errors reach the log below.
                    return;
                } catch (Throwable failure) {
                    logged = failure;
                }
            }
            Log.e("Closeable", "Unable to parse results", logged);
        }
    }
}
