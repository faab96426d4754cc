/*
 * Builds the downloads page as a lazy RxJava Single, so nothing runs until a caller subscribes. On
 * subscription the stored list is read, then passed through two DownloadsPageFunction instances.
 * Kind 0 turns the list into an HTML string, and kind 1 pairs that string with its target file.
 * The pair goes to a write action as a side effect, and the final map turns it into the value the
 * Single emits.
 */
package app.browser.downloads;

import android.app.Application;

import app.browser.ActionFunction;
import app.pages.PageFactory;
import app.rx.FunctionAdapter;
import app.cookies.CookieManager2;
import download.CookieStore;
import app.storage.CookieStoreCallable;
import app.templates.PageTemplateSource;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

import app.settings.AdBlockSettings;

public final class DownloadsLoader implements PageFactory {

    public final Application ap;
    public final AdBlockSettings userPreferences;
    public final CookieManager2 manager;
    public final PageTemplateSource dot;

    /**
     * A null userPreferences or manager fails at once with a NullPointerException. ap and dot are
     * not checked here, so a null value for either fails later, when the page functions use it.
     */
    public  DownloadsLoader(Application ap,AdBlockSettings userPreferences,CookieManager2 manager,PageTemplateSource dot)
    {
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.ap = ap;
        this.userPreferences = userPreferences;
        this.manager = manager;
        this.dot =dot;
    }


    @Override
    public final Single buildPage() {

        // The manager must also implement CookieStore, otherwise this cast throws
        // ClassCastException before any Single is built.
        CookieStore store = (CookieStore) this.manager;
        store.getClass();

        // Loads the stored entries, renders them to HTML, writes the page file and maps it to the result
        CookieStoreCallable call = new CookieStoreCallable(store,0);
        Single  bdi = Single.fromCallable(call);

        Function1 parseFunction = new DownloadsPageFunction(this,0);
        Single  parsed = bdi.map(new FunctionAdapter(8, parseFunction));

         Function1 f = new DownloadsPageFunction(this,1);
        Single encoded =   parsed.map(new FunctionAdapter(9, f));

         ActionFunction actionFunction = ActionFunction.fileWriterOne;
          // doOnSuccess passes the pair through unchanged, so the final map receives the same pair
          // that was written.
          Single  saved = encoded.doOnSuccess(new FunctionAdapter(9, actionFunction));


        ActionFunction  pathFunction = ActionFunction.fileResolverOne;
      return saved.map(new FunctionAdapter(10, pathFunction));
    }
}
