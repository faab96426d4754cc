package adblock;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.resources.ResourceLoader;
import app.settings.SettingsTask;

import filter.ContentFilter;

import storage.ResourceStore;

/**
 * The blocking engine in front of the rule store: the engine is loaded from table rules on first
 * use and after every change. A page's own allow rule (any request on the page's site) lets its
 * ads through.
 */
public final class AdBlockController {
    public final ResourceLoader store;
    private AdBlockEngine engine;

    public AdBlockController(ResourceLoader store) {
        this.store = store;
    }

    public synchronized AdBlockEngine getEngine() {
        if (engine == null) {
            engine = (AdBlockEngine) new SettingsTask(this, 5).invoke();
        }
        return engine;
    }

    public synchronized void reload() {
        engine = null;
    }

    /** Whether a request of a page is blocked. */
    public boolean shouldBlock(Uri url, String pageHost, int contentType) {
        String host = url.getHost() == null ? "" : url.getHost();
        boolean thirdParty = pageHost != null && !pageHost.isEmpty() && !sameSite(host, pageHost);
        return getEngine().shouldBlock(new AdRequest(url, pageHost, contentType, thirdParty ? 1 : 0, null, null, null, 0));
    }

    /** Whether the page's site has its own allow rule. */
    public boolean isPageAllowed(String url) {
        Uri uri = Uri.parse(url);
        AdBlockResult rule = getEngine().findRule(new AdRequest(uri, uri.getHost(), AdRequest.TYPE_ALL, 0, null, null, null, 0));
        return rule != null && Boolean.FALSE.equals(rule.blockAds) && "*".equals(rule.pattern.pattern);
    }

    /** Adds the page site's allow rule, or removes it when it is there. */
    public void togglePage(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return;
        }
        SQLiteDatabase database = ((ResourceStore) store).getDatabase();
        if (isPageAllowed(url)) {
            database.delete("rules", "pattern = ? AND response = ? AND domain_map = ?", new String[]{"*", "-1", host});
        } else {
            ContentValues values = new ContentValues();
            values.put("pattern", "*");
            values.put("filter_type", 1);
            values.put("content_type", AdRequest.TYPE_ALL);
            values.put("third_party", ContentFilter.THIRD_PARTY_ANY);
            values.put("domain_map", host);
            values.put("response", -1);
            database.insert("rules", null, values);
        }
        reload();
    }

    /** Removes every page's own allow rule. */
    public void clearPageRules() {
        ((ResourceStore) store).getDatabase().delete("rules", "pattern = ? AND response = ?", new String[]{"*", "-1"});
        reload();
    }

    private static boolean sameSite(String host, String pageHost) {
        return host.equals(pageHost) || host.endsWith("." + pageHost) || pageHost.endsWith("." + host);
    }
}
