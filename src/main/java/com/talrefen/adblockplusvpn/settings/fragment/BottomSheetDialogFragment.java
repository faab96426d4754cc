/*
 * A bottom sheet that inflates the layout named by layoutId and then puts one settings screen into
 * that layout's root view. layoutId and host are plain fields, set by the caller: layoutId before
 * the view is built, host before showSheet. The layout chooses the screen: domain, page history,
 * or options for any other layout.
 */
package com.talrefen.adblockplusvpn.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talrefen.adblockplusvpn.R;

import app.databinding.FragmentHostBindingBase;

/**
 * The browser's settings sheet: shows the settings screen of its layout (the domain, options or
 * page history screen) in a bottom sheet over the page.
 */
public class BottomSheetDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * The fragment-manager tag that showSheet registers the sheet under.
     */
    public static final String TAG = "settings_sheet";

    /**
     * Picks both the inflated layout and, in onViewCreated, the child screen. It must be set
     * before the sheet is shown.
     */
    public int layoutId;
    public FragmentActivity host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and its binding's root
        // becomes the sheet's view.
        FragmentHostBindingBase binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, R.layout.fragment_settings_page_history gives a
        // PageHistorySettingsFragment, while an unmatched id falls through to
        // OptionsSettingsFragment.
        Fragment screen = layoutId == R.layout.fragment_settings_domain ? new DomainSettingsFragment()
                : layoutId == R.layout.fragment_settings_page_history ? new PageHistorySettingsFragment()
                : new OptionsSettingsFragment();
        // The screen replaces whatever sits in the root view, keyed by its id. commitNow does this
        // at once rather than queuing it.
        getChildFragmentManager().beginTransaction().replace(view.getId(), screen).commitNow();
    }

    public void showSheet() {
        // host must be non-null here, or this throws a NullPointerException.
        show(host.getSupportFragmentManager(), TAG);
    }
}
