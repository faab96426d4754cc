/*
 * Wraps one zero-argument action whose kind selects the behaviour and whose first and second slots
 * carry its inputs, cast to different types per kind. For kind 0, invoke returns the DataStore
 * preferences File for a context and a DataStoreHolder name; every other kind runs runTask for its
 * side effects and returns Unit. runTask opens intent URLs in tabs, puts a confirmation dialog in
 * front of file URLs, shares or copies a WebItem's URL, copies text, subscribes an RxJava
 * Completable built over a cookie store, and shows an export path message. The file-URL dialog
 * builds a kind 1 ActionTask, which reuses the plain tab-opening path.
 */
package app.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.webkit.URLUtil;

import app.browser2.AddressBarAction;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import com.talrefen.adblockplusvpn.browser.TabsManager;
import com.talrefen.adblockplusvpn.settings.fragment.BackupSettingsFragment;
import com.talrefen.adblockplusvpn.view.WebViewEx;

import app.browser2.ActionDispatcher;
import app.browser2.DialogClickListener;

import app.callback.ResultHandler;

import app.clipboard.ClipboardHelper;

import tabs.TabActionHandler;

import download.CookieStore;

import app.model.WebItem;

import utils.ReadingPreferences;
import app.reading.ShareHelper;

import app.text.TextConcat;

import app.tls.FaviconRepository;

import app.actions.ActionHandler;
import app.webview.SearchSession;
import app.webview.WebViewRequest;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ActionTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * kind chooses the branch in both invoke and runTask and is fixed at construction.
     */
    public final int kind;
    /**
     * first's type depends on kind: for example a TabsManager for kind 1, an Intent for kind 2, a
     * Context for kind 0 and a BackupSettingsFragment for the default branch.
     */
    public final Object first;
    /**
     * second's type also depends on kind: a URL String for kind 1, a TabsManager for kind 2, a
     * WebItem for kinds 3 and 4, and a Uri for the default branch.
     */
    public final Object second;

    public ActionTask(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public final void runTask() {
        int i = this.kind;
        Object obj = this.second;
        // obj2 starts as null and is reused: it is the empty-list result of the last-tab lookup
        // and holds the matching tab in the origin search.
        Object obj2 = null;
        Object obj3 = this.first;
        switch (i) {
            case 1:
                TabsManager tabsManager = (TabsManager) obj3;
                // Kind 1 opens the URL in a new tab, sets tabAdded, and then sets isNewTab on
                // whichever session is last in tabList; an empty list leaves nothing to flag.
                tabsManager.newTab(new WebViewRequest((String) obj), true);
                tabsManager.tabAdded = true;
                ArrayList tabList = tabsManager.tabList;
                Intrinsics.checkNotNullParameter(tabList, "<this>");
                SearchSession lastOrNull = (SearchSession) (!tabList.isEmpty() ? tabList.get(tabList.size() - 1) : obj2);
                if (lastOrNull != null) {
                    lastOrNull.isNewTab = true;
                    return;
                }
                return;
            case 2:
                String url;
                Intent intent = (Intent) obj3;
                // A WEB_SEARCH intent becomes a search URL built from the current engine's
                // queryUrl, and a missing or blank query gives no URL.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.WEB_SEARCH")) {
                    TabsManager tabsManager2 = (TabsManager) obj;
                    tabsManager2.getClass();
                    Intrinsics.checkNotNullParameter(intent, "intent");
                    String stringExtra = intent.getStringExtra("query");
                    String str = TextConcat.join(new StringBuilder(), tabsManager2.searchEngines.getCurrent().queryUrl, "");
                    if (stringExtra != null && !kotlin.text.StringsKt.isBlank(stringExtra)) {
                        kotlin.Pair searchResult = ReadingPreferences.buildSearchUrl(stringExtra, str);
                        url = (String) searchResult.getFirst();
                    } else {
                        url = null;
                    }
                } else if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND")) {
                    // intent cannot be null here, because a null intent gives a null action and
                    // the SEND comparison above would already have failed.
                    if (Intrinsics.areEqual("text/plain", intent.getType())) {
                        String stringExtra2 = intent.getStringExtra("android.intent.extra.TEXT");
                        if (stringExtra2 != null) {
                            WebBrowserActivity webBrowserActivity = (WebBrowserActivity) ((TabsManager) obj).getUiController();
                            Timber.d("setAddressBarText: ".concat(stringExtra2));
                            // SEND with text/plain opens no tab; the shared text is posted to the
                            // address bar on the main view after 1000 ms.
                            webBrowserActivity.getMainView().postDelayed(new AddressBarAction(10, stringExtra2, webBrowserActivity), 1000L);
                        }
                    }
                    url = null;
                } else if (intent != null) {
                    // Any other non-null intent uses its data string, which can itself be null.
                    url = intent.getDataString();
                } else {
                    url = null;
                }
                BaseBundle extras;
                int origin;
                // URL_INTENT_ORIGIN is compared below with each tab's WebView hashCode; a missing
                // extra or a value of 0 means the intent has no origin.
                if (intent != null && (extras = intent.getExtras()) != null) {
                    origin = extras.getInt("URL_INTENT_ORIGIN", 0);
                } else {
                    origin = 0;
                }
                // With an origin and a URL, the URL loads in the first tab whose WebView hashCode
                // equals the origin; if none matches, the URL is dropped and no tab opens.
                if (origin != 0 && url != null) {
                    for (Object next : ((TabsManager) obj).tabList) {
                        WebViewEx webView = ((SearchSession) next).webView;
                        if (webView != null && webView.hashCode() == origin) {
                            obj2 = next;
                            break;
                        }
                    }
                    SearchSession searchSession = (SearchSession) obj2;
                    if (searchSession != null) {
                        searchSession.loadUrl(url);
                        return;
                    }
                    return;
                }
                if (url != null) {
                    // File URLs are not opened straight away: a cancelable warning dialog appears,
                    // and only its positive button runs the kind 1 task that opens the tab.
                    if (URLUtil.isFileUrl(url)) {
                        TabsManager tabsManager3 = (TabsManager) obj;
                        TabActionHandler handler = tabsManager3.getUiController();
                        ActionTask openTask = new ActionTask(1, tabsManager3, url);
                        WebBrowserActivity webBrowserActivity2 = (WebBrowserActivity) handler;
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(webBrowserActivity2)
                                .setCancelable(true).setTitle(R.string.title_warning)
                                .setMessage(R.string.message_blocked_local)
                                .setNegativeButton(android.R.string.cancel, null)
                                .setPositiveButton(R.string.action_open, (d, w) -> openTask.invoke());
                        Intrinsics.checkNotNullExpressionValue(builder, "MaterialAlertDialogBuild\u2026nPositiveClick.invoke() }");
                        androidx.appcompat.app.AlertDialog dialog = builder.show();
                        DialogHelper.setUpDialog(builder, "context", dialog, "", dialog);
                        return;
                    }
                    TabsManager tabsManager4 = (TabsManager) obj;
                    // Non-file URLs open at once, following the same steps as kind 1.
                    tabsManager4.newTab(new WebViewRequest(url), true);
                    tabsManager4.tabAdded = true;
                    ArrayList tabList2 = tabsManager4.tabList;
                    Intrinsics.checkNotNullParameter(tabList2, "<this>");
                    SearchSession lastOrNull2 = (SearchSession) (!tabList2.isEmpty() ? tabList2.get(tabList2.size() - 1) : obj2);
                    if (lastOrNull2 != null) {
                        lastOrNull2.isNewTab = true;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Kind 3 shares the WebItem's URL and title through the activity passed in first.
                ShareHelper shareHelper = new ShareHelper((Activity) obj3);
                WebItem webItem = (WebItem) obj;
                shareHelper.share(webItem.url, webItem.title);
                return;
            case 4:
                // Kind 4 copies the item's URL using the clipboard helper's context; kind 6 copies
                // a plain string the same way.
                FaviconRepository.copyText(((ClipboardHelper) obj3).context, ((WebItem) obj).url);
                return;
            case 5:
                ClipboardHelper clipboardHelper = (ClipboardHelper) obj3;
                CookieStore cookieStore = (CookieStore) clipboardHelper.store;
                cookieStore.getClass();
                ActionDispatcher actionDispatcher = new ActionDispatcher(cookieStore, 3);
                // Kind 5 builds a Completable over the cookie store that runs on
                // subscribeScheduler and delivers on observeScheduler; nothing starts until the
                // subscribe call below, which reports the result through ResultHandler.
                io.reactivex.rxjava3.core.Completable source = new ActionHandler(actionDispatcher, 1).subscribeOn(clipboardHelper.subscribeScheduler).observeOn(clipboardHelper.observeScheduler);
                TabActionHandler tabActionHandler = (TabActionHandler) obj;
                ResultHandler resultHandler = new ResultHandler(tabActionHandler, 3);
                source.subscribe(resultHandler);
                return;
            case 6:
                ClipboardHelper clipboardHelper2 = (ClipboardHelper) obj3;
                FaviconRepository.copyText(clipboardHelper2.context, (String) obj);
                return;
            default:
                // The default branch needs the fragment's activity, and getActivity returns null
                // when the fragment is detached, in which case no message is shown.
                FragmentActivity activity = ((BackupSettingsFragment) obj3).getActivity();
                if (activity != null) {
                    Uri uri = (Uri) obj;
                    String string = activity.getString(R.string.bookmark_export_path);
                    Intrinsics.checkNotNullExpressionValue(uri, "uri");
                    FaviconRepository.showMessage(activity, string + " " + FaviconRepository.getPath(uri), 80);
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String str = ((DataStoreHolder) this.second).name;
                Intrinsics.checkNotNullParameter(str, "name");
                String fileName = str + ".preferences_pb";
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // The name comes from the DataStoreHolder, so "APP_REVIEW" resolves to
                // datastore/APP_REVIEW.preferences_pb under the application's files directory,
                // whatever context was passed in.
                return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
            case 1:
                runTask();
                return unit;
            case 2:
                runTask();
                return unit;
            case 3:
                runTask();
                return unit;
            case 4:
                runTask();
                return unit;
            case 5:
                runTask();
                return unit;
            case 6:
                runTask();
                return unit;
            default:
                runTask();
                return unit;
        }
    }
}
