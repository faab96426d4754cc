/*
 * Builds one preference per back-forward entry of the current tab, newest at the top, each showing
 * the page title, or the URL when there is no title. Each entry stores its offset from the current
 * entry. Clicking one moves the WebView by that offset, tells the tab's activity that the tab
 * changed, and closes the parent dialog if there is one. The list is read once, so pages visited
 * later do not appear until the screen is rebuilt.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.browser.TabsManager;

import app.favicon.FaviconManager;
import app.viewmodel.FragmentInjector;
import app.webview.SearchSession;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The page history sheet: the current tab's back-forward entries; choosing one goes there.
 */
public class PageHistorySettingsFragment extends AbstractSettingsFragment {
    public TabsManager tabsManager;
    public FaviconManager faviconManager;
    public Scheduler mainScheduler;
    public Scheduler workerScheduler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((PageHistorySettingsFragment_GeneratedInjector) FragmentInjector.of(this)).injectPageHistory(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // With no current tab the screen stays empty.
        SearchSession tab = tabsManager.currentTab;
        if (tab == null) {
            return;
        }
        WebView webView = tab.webView;
        // A copy, taken once, which later navigation does not update.
        WebBackForwardList list = webView.copyBackForwardList();
        PreferenceScreen screen = getPreferenceScreen();
        // Counts down from the last index, so the newest entry is added first and appears at the
        // top.
        for (int i = list.getSize() - 1; i >= 0; i--) {
            WebHistoryItem item = list.getItemAtIndex(i);
            // Example: with 5 entries and current index 2, entry 4 gets +2 (forward), entry 0 gets
            // -2 (back), and entry 2 gets 0.
            int steps = i - list.getCurrentIndex();
            Preference entry = new Preference(requireContext());
            // A null or empty title falls back to the URL, so no row is left blank.
            entry.setTitle(item.getTitle() == null || item.getTitle().isEmpty() ? item.getUrl() : item.getTitle());
            entry.setSummary(item.getUrl());
            entry.setIconSpaceReserved(false);
            // Only the current entry, with offset 0, is disabled, because going to it would not
            // move.
            entry.setEnabled(steps != 0);
            entry.setOnPreferenceClickListener(pref -> {
                // Uses the offset captured when the row was built. If the tab has navigated since,
                // this lands relative to its new position.
                webView.goBackOrForward(steps);
                // The activity is told after the move, so it sees the new page.
                tab.activity.onTabUpdated(tab);
                // BottomSheetDialogFragment is a DialogFragment, so this closes the sheet that
                // hosts this screen.
                if (getParentFragment() instanceof androidx.fragment.app.DialogFragment) {
                    ((androidx.fragment.app.DialogFragment) getParentFragment()).dismiss();
                }
                // Returning true marks the click as handled.
                return true;
            });
            screen.addPreference(entry);
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_page_history;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preference_page_history;
    }
}
