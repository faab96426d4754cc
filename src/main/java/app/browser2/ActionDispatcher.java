/*
 * Routes callbacks from several Android, AndroidX and RxJava listener roles to one held target
 * object, so a single class can serve as a preference click or change listener, a cancel listener,
 * an accessibility command, an input-content handler, a download probe and an Rx action. The
 * caller pairs the target with an integer kind. onPreferenceClick and run switch on kind to decide
 * what type target is cast to, while the other callbacks cast it to one fixed type whatever kind
 * is. A target whose runtime type does not match the branch taken fails with ClassCastException
 * when the callback fires, so kind and target must always be chosen together.
 */
package app.browser2;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;

import androidx.core.os.CancellationSignal;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.q1_2;
import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talrefen.adblockplusvpn.App;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.activity.IncognitoActivity;
import com.talrefen.adblockplusvpn.activity.LocaleAwareActivity;
import com.talrefen.adblockplusvpn.activity.MainActivity;
import com.talrefen.adblockplusvpn.settings.fragment.AdBlockSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.DomainsSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.GeneralSettingsFragment;
import com.talrefen.adblockplusvpn.settings.fragment.OptionsSettingsFragment;

import app.settings.ui.AdBlockOptionClickListener;
import backup.BookmarkStore;
import bookmark.FileStorage;
import core.DownloadTask;
import download.CookieStore;
import utils.ReadingPreferences;
import history.DomainStorage;
import app.settings.AdBlockSettings;
import app.tls.AppSettings;
import app.tls.FaviconRepository;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Action;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDispatcher implements Action, AccessibilityViewCommand, CancellationSignal.OnCancelListener, Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    /**
     * Selects the branch in onPreferenceClick (4, 6, anything else) and in run (0 to 4, anything
     * else); the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Receiver of every callback; its runtime type must match what the invoked callback, together
     * with kind, casts it to.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
        // Casts target without looking at kind, so any instance registered as a cancel listener
        // must wrap a q1_2; the cancellation is then forwarded to it.
        q1_2 fragment = (q1_2)target;
        // Fails fast on a null target before any call is made on it.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.a();
    }

    @Override
    public boolean onPreferenceClick(Preference it) {
        // Only kind 4 reports the click as consumed; kind 6 and the default branch return false,
        // so the preference's own click handling still runs.
        boolean result = false;
        int mode;
        switch (kind) {
            case 4: {
                AdBlockSettingsFragment fragment = (AdBlockSettingsFragment)target;
                mode = AdBlockSettingsFragment.ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Offers three buttons: the neutral cancel has a null listener and just closes the
                // dialog, while the local-file and remote-file buttons hand the fragment to
                // AdBlockOptionClickListener with kinds 0 and 1 respectively.
                Dialog dialog = (new MaterialAlertDialogBuilder(fragment.requireContext())).setNeutralButton(R.string.action_cancel, null).setNegativeButton(R.string.local_file, new AdBlockOptionClickListener(fragment, 0))
                        .setPositiveButton(R.string.remote_file, new AdBlockOptionClickListener(fragment, 1)).setTitle(R.string.add_blocklist).setMessage(R.string.add_blocklist_hint).create();
                Intrinsics.checkNotNullExpressionValue(dialog, "MaterialAlertDialogBuild\u2026                .create()");
                dialog.show();
                result = true;
                break;
            }
            case 6: {
                DomainsSettingsFragment fragment = (DomainsSettingsFragment)target;
                mode = DomainsSettingsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Resets the rules snapshot in two places, on the fragment itself and on the
                // shared App instance returned by AppSettings.getApp().
                fragment.rulesSnapshot = "";
                AppSettings.getApp().rulesSnapshot = "";
                break;
            }
            default: {
                OptionsSettingsFragment optionsFragment = (OptionsSettingsFragment)target;
                mode = OptionsSettingsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(optionsFragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Copies the options fragment's snapshot onto the shared App instance; a null
                // snapshot fails the check before the assignment happens.
                App app = AppSettings.getApp();
                String sRulesSnapshot = optionsFragment.rulesSnapshot;
                Intrinsics.checkNotNullParameter(sRulesSnapshot, "<set-?>");
                app.rulesSnapshot = sRulesSnapshot;
            }
        }

        return result;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object aNewLocale) {
        // Ignores kind: target must be a GeneralSettingsFragment and the new value must be a
        // String that FaviconRepository.parseLocale turns into a Locale.
        Fragment fragment = (Fragment)target;
        int mode = GeneralSettingsFragment.DEFAULT_MODE;
        Fragment snapshot = (GeneralSettingsFragment)fragment;
        Intrinsics.checkNotNullParameter(snapshot, "this$0");
        Intrinsics.checkNotNullParameter(pref, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(aNewLocale, "aNewLocale");
        Locale locale = FaviconRepository.parseLocale((String)aNewLocale);
        // The locale is applied to the host activity before it is recreated, so the rebuilt
        // activity loads its resources in the new locale; returning true lets the preference store
        // the new value.
        FaviconRepository.applyLocale(fragment.getActivity(), locale);
        fragment.requireActivity().recreate();
        return true;
    }


	/**
	 * Turns content committed by an input method into a ContentInfoCompat and offers it to the
	 * target View through ViewCompat.performReceiveContent, returning whether the view took all of
	 * it.
	 */
	public boolean onCommitContent(InputContentInfoCompat inputContentInfo,
			int flags, Bundle opts) {
		View v = (View)this.target;
		Bundle bundle;
		// With the grant flag set on API 25 and up, the read permission must be granted first; any
		// exception rejects the content.
		if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
			try {
           	 	inputContentInfo.requestPermission();
			} catch (Exception exception) {
				return false;
			}

			// In the grant branch the platform InputContentInfo is attached under a fixed key to a
			// copy of the extras, leaving the caller's opts bundle unchanged; with null opts a
			// fresh bundle is used instead.
			InputContentInfo info = (InputContentInfo) inputContentInfo.unwrap();
			if (opts != null) {
				bundle = new Bundle(opts);
			} else {
				bundle = new Bundle();
			}

			bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
		} else {
			// Otherwise the caller's extras pass through unchanged, and may be null.
			bundle = opts;
		}

		boolean handled;
		// Wraps the content URI as a single-item clip carrying the input's description, and tags
		// the payload as coming from an input method.
		ClipData clip = new ClipData(inputContentInfo.getDescription(), new android.content.ClipData.Item(inputContentInfo.getContentUri()));
		ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);

		builder.setLinkUri(inputContentInfo.getLinkUri());
		builder.setExtras(bundle);
		// performReceiveContent returns the part of the payload the view did not consume; only a
		// null result, meaning everything was taken, counts as handled.
		if (ViewCompat.performReceiveContent(v, builder.build()) == null) {
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}


    /**
     * Probes the URL for content type and filename, then enqueues the download. The callback
     * gets the enqueueing's failure as an error.
     */
    public void subscribe(SingleEmitter<Object> callback) {
        // Target must be a DownloadTask; its url, cookie and userAgent are read as Strings, and
        // its request and manager as DownloadManager.Request and DownloadManager.
        DownloadTask request = (DownloadTask)this.target;
        String cookie = (String)request.cookie;
        HttpURLConnection connection = null;
        String mimeType = null;
        String contentDisposition = null;

        try {
            connection = (HttpURLConnection) new URL((String)request.url).openConnection();
            // The User-Agent header is set only together with a non-empty cookie; without a cookie
            // the connection keeps its default agent.
            if (cookie != null && !cookie.isEmpty()) {
                connection.addRequestProperty("Cookie", cookie);
                connection.setRequestProperty("User-Agent", (String) request.userAgent);
            }
            connection.connect();
            // Headers are read only from a 200 response; any other status leaves mimeType and
            // contentDisposition null, which later skips the file-name setup.
            if (connection.getResponseCode() == 200) {
                mimeType = connection.getHeaderField("Content-Type");
                if (mimeType != null) {
                    // Parameters after the media type are dropped, e.g. "text/html; charset=UTF-8"
                    // becomes "text/html".
                    int semicolon = mimeType.indexOf(';');
                    if (semicolon != -1) {
                        mimeType = mimeType.substring(0, semicolon);
                    }
                }
                contentDisposition = connection.getHeaderField("Content-Disposition");
            }
        } catch (IllegalArgumentException | IOException exc) {
            // Go on with whatever content type was read before the failure.
        } finally {
            // Disconnects whether or not the probe failed, as long as a connection object was
            // created.
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Unit.INSTANCE is the value the emitter receives on success.
        Unit result = Unit.INSTANCE;
        // Without a probed MIME type the request is enqueued with whatever MIME type and
        // destination it already carries.
        if (mimeType != null) {
            if (mimeType.equalsIgnoreCase("text/plain") || mimeType.equalsIgnoreCase("application/octet-stream")) {
                // Generic types are replaced by a guess from the URL's extension, e.g. a .pdf URL
                // served as application/octet-stream gets application/pdf; an unknown extension
                // keeps the request's current MIME type.
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl((String)request.url));
                if (mime != null) {
                    ((DownloadManager.Request)request.request).setMimeType(mime);
                }
            }

            // Setup filename and destination directory
            String filename = ReadingPreferences.guessFileName((String)request.url, contentDisposition, mimeType);
            ((DownloadManager.Request) request.request).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        }

        // IllegalArgumentException is logged; it and SecurityException reach the callback as errors.
        try {
            ((DownloadManager) request.manager).enqueue((DownloadManager.Request) request.request);
            // On success the emitter gets Unit and the method returns at once, so the catch
            // branches are the only paths that reach onError.
            callback.onSuccess(result);
            return;
        } catch (IllegalArgumentException exc) {
            Log.e("FetchUrlMimeType", "Unable to enqueue request", exc);
            callback.onError(exc);
        } catch (SecurityException exc) {
            callback.onError(exc);
        }
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments operation) {
        // Accessibility close command: target must be a DrawerLayout.
        DrawerLayout drawer = (DrawerLayout)target;
        Objects.requireNonNull(drawer);
        boolean result = false;
        // Closes the given drawer only when it is open and not locked open; otherwise nothing
        // changes and false is returned.
        if (drawer.isDrawerOpen(child) && drawer.getDrawerLockMode(child) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawer.closeDrawer(child);
            result = true;
        }
        return result;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Kind 0: the incognito activity picks its cookie policy.
                LocaleAwareActivity activity = (IncognitoActivity)target;
                int mode = IncognitoActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CookieManager cookieManager = CookieManager.getInstance();
                // When AppSettings flag 1 is set, incognito follows the general cookie setting;
                // otherwise it reads its own incognito cookie setting.
                boolean useGeneralSetting = AppSettings.isFlagSet(1);
                AdBlockSettings settings = activity.settings;
                boolean acceptCookies;
                if (useGeneralSetting) {
                    acceptCookies = settings.acceptCookies();
                } else {
                    settings.getClass();
                    // The delegated property is looked up by its fixed index 5 in PROPERTIES, so
                    // reordering the properties there changes which value is read.
                    KProperty property = AdBlockSettings.PROPERTIES[5];
                    acceptCookies = (Boolean) settings.incognitoCookies.getValue(settings, property);
                }
                cookieManager.setAcceptCookie(acceptCookies);
                break;
            }
            case 1: {
                LocaleAwareActivity activity = (MainActivity)target;
                int mode = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 1: the main activity always uses the general cookie setting.
                CookieManager.getInstance().setAcceptCookie(activity.settings.acceptCookies());
                break;
            }
            case 2: {
                FileStorage storage = (FileStorage)target;
                KProperty[] properties = FileStorage.PROPERTIES;
                Intrinsics.checkNotNullParameter(storage, "this$0");
                // A null where clause deletes every row of the bookmark table; the database is
                // closed right afterwards, so this branch owns the handle it opened.
                SQLiteDatabase database = storage.openDatabase();
                database.delete("bookmark", null, null);
                database.close();
                break;
            }
            case 3: {
                CookieStore store = (CookieStore)target;
                KProperty[] properties = CookieStore.PROPERTIES;
                Intrinsics.checkNotNullParameter(store, "this$0");
                // Kind 3 empties the download table the same way.
                SQLiteDatabase database = store.openDatabase();
                database.delete("download", null, null);
                database.close();
                break;
            }
            case 4: {
                DomainStorage storage = (DomainStorage)target;
                KProperty[] properties = DomainStorage.PROPERTIES;
                Intrinsics.checkNotNullParameter(storage, "this$0");
                // Kind 4 empties the history table the same way.
                SQLiteDatabase database = storage.openDatabase();
                database.delete("history", null, null);
                database.close();
                break;
            }
            default: {
                BookmarkStore store = (BookmarkStore)target;
                Intrinsics.checkNotNullParameter(store, "this$0");
                // Any other kind removes history.html from the app's internal files directory; if
                // the file is missing, nothing happens.
                File historyFile = new File(store.context.getFilesDir(), "history.html");
                if (historyFile.exists()) {
                   historyFile.delete();
                }
            }
        }
    }

}
