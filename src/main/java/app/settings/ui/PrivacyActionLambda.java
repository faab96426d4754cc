/*
 * Runs one of the privacy screen's clear steps, chosen by index when run is called. Index 0 runs
 * two ActionDispatcher steps, first on the fragment's privacy settings and then on the application
 * component's bookmark store. Index 1 wipes WebView storage, cookies and cache. Index 2 shows the
 * history-cleared message, and every other index shows the cache-cleared one. Every branch needs
 * the fragment to be attached, since requireContext and requireActivity throw otherwise.
 */
package app.settings.ui;

import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import com.talrefen.adblockplusvpn.App;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.settings.fragment.PrivacySettingsFragment;

import app.browser2.ActionDispatcher;
import app.di.ApplicationComponent;

import io.reactivex.rxjava3.functions.Action;

/**
 * The privacy screen's clear actions: index 0 clears the history (its rows and its page), 1 the
 * cache, cookies and stored site data; 2 and 3 confirm each on screen.
 */
public final class PrivacyActionLambda implements Action {
    public final PrivacySettingsFragment fragment;
    public final int index;

    public PrivacyActionLambda(PrivacySettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                new ActionDispatcher(fragment.privacySettings, 4).run();
                ApplicationComponent component = (ApplicationComponent) ((App) fragment.requireContext()
                        .getApplicationContext()).generatedComponent();
                // The store comes from the application component's provider at the moment run
                // executes.
                new ActionDispatcher(component.bookmarkStore.get(), 5).run();
                break;
            }
            case 1: {
                // This call and the cookie removal below act on process-wide singletons and need
                // no WebView instance.
                WebStorage.getInstance().deleteAllData();
                // With a null callback, completion is not reported, and removal may finish after
                // run returns.
                CookieManager.getInstance().removeAllCookies(null);
                // The cache can only be cleared through a WebView, which must be created on the
                // main thread, so this step is posted there and may run after run returns.
                fragment.requireActivity().runOnUiThread(() -> new WebView(fragment.requireContext()).clearCache(true));
                break;
            }
            case 2:
                Toast.makeText(fragment.requireContext(), R.string.message_history_cleared, Toast.LENGTH_SHORT).show();
                break;
            // Index 3 and any other value show the cache message.
            default:
                Toast.makeText(fragment.requireContext(), R.string.message_cache_cleared, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
