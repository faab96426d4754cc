package app.browser2;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.fragment.app.Fragment;

import com.talrefen.adblockplusvpn.App;

import adblock.AdBlockController;
import app.di.ApplicationComponent;

/**
 * Confirmed deletions of the settings screens: index 2 deletes every page cookie, index 3 every
 * domain setting (the sites' stored data and their own ad-block rules).
 */
public final class ClickListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int index;

    public ClickListener(Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (index == 2) {
            CookieManager.getInstance().removeAllCookies(new CallbackAdapter("*", 1));
        } else {
            WebStorage.getInstance().deleteAllData();
            ((AdBlockController) ((ApplicationComponent) ((App) fragment.requireContext().getApplicationContext()).generatedComponent())
                    .adBlockController.get()).clearPageRules();
        }
    }
}
