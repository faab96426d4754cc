/*
 * Binds the tab switcher from an array of root views rather than a single root. Slots from every
 * root are gathered into one eight-slot array with g_2.i0. views[0] becomes the base's root, and
 * every root is tagged with this binding. Slots 1 to 5 are the action buttons, 6 the list, 7 the
 * button row and 0 an AppBarLayout. Each button gets a ClickListener with source id 1 to 5, and
 * handleClick forwards every click to the same handler call with the view's id. c0 attaches the
 * tooltips and listeners whenever bit 2, set by h0, is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import callback.ClickCallback;
import callback.ClickListener;
import tabs.TabActionHandler;
import util.TooltipHelper;

public final class TabSwitcherBindingImpl extends TabSwitcherBaseBinding implements ClickCallback {

    /**
     * Only slots 6 and 7 have id entries; the buttons in slots 1 to 5 and the app bar in slot 0
     * have none.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    public final ClickListener sessionsClickListener;

    public final ClickListener restoreTabClickListener;

    public final ClickListener newTabClickListener;

    public final ClickListener closeOthersClickListener;

    public final ClickListener restoreAllClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.tabs_list, 6);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.action_buttons, 7);
    }

    /**
     * views must hold at least one root: with an empty array the loop in collect does nothing, and
     * reading views[0] then throws ArrayIndexOutOfBoundsException.
     */
    public TabSwitcherBindingImpl(View[] views) {
        this(views, collect(views));
    }

    private static Object[] collect(View[] views) {
        // Collect the bound views from the root of every layout configuration
        Object[] bindings = new Object[8];
        for (int i = 0; i < views.length; i++) {
            g_2.i0(views[i], bindings, null, VIEWS_WITH_IDS, true);
        }
        return bindings;
    }

    private TabSwitcherBindingImpl(View[] views, Object[] bindings) {
        // The base takes the row in slot 7 first, then the buttons in slot order 1, 4, 2, 3, 5
        // (close others, new tab, restore all, restore tab, sessions), then the list in slot 6.
        super(null, views[0], (LinearLayout) bindings[7], (ImageButton) bindings[1], (ImageButton) bindings[4], (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[5], (RecyclerView) bindings[6]);
        this.dirtyFlags = -1L;
        this.closeOthersButton.setTag(null);
        this.newTabButton.setTag(null);
        this.restoreAllButton.setTag(null);
        this.restoreTabButton.setTag(null);
        this.sessionsButton.setTag(null);
        ((AppBarLayout) bindings[0]).setTag(null);
        // Every root carries the tag, not only views[0], so the binding can be reached under the
        // dataBinding key from each of them.
        for (View view : views) {
            view.setTag(com.talrefen.adblockplusvpn.R.id.dataBinding, this);
        }
        // Source ids match the switch in handleClick: 5 sessions, 3 restore tab, 4 new tab, 1
        // close others, 2 restore all.
        this.sessionsClickListener = new ClickListener(this, 5);
        this.restoreTabClickListener = new ClickListener(this, 3);
        this.newTabClickListener = new ClickListener(this, 4);
        this.closeOthersClickListener = new ClickListener(this, 1);
        this.restoreAllClickListener = new ClickListener(this, 2);
        h0();
    }

    /**
     * Each case reads the handler once and forwards the clicked view's id to
     * WebBrowserActivity.onTabAction only when both the handler and the view are non-null. For
     * example, a tap on close others arrives with sourceId 1; if no handler has been assigned yet,
     * the click is dropped. Unknown source ids fall through the switch and do nothing.
     */
    @Override // callback.ClickCallback
    public final void handleClick(View view, int sourceId) {
        TabActionHandler tabActionHandler;
        switch (sourceId) {
            case 1:
                // The local copy keeps the null test and the call on the same reference.
                tabActionHandler = this.tabActionHandler;
                boolean canCloseOthers = tabActionHandler != null;
                if (canCloseOthers && view != null) {
                    ((WebBrowserActivity) tabActionHandler).onTabAction(view.getId());
                    break;
                }
                break;
            case 2:
                tabActionHandler = this.tabActionHandler;
                boolean canRestoreAll = tabActionHandler != null;
                if (canRestoreAll && view != null) {
                    ((WebBrowserActivity) tabActionHandler).onTabAction(view.getId());
                    break;
                }
                break;
            case 3:
                tabActionHandler = this.tabActionHandler;
                boolean canRestoreTab = tabActionHandler != null;
                if (canRestoreTab && view != null) {
                    ((WebBrowserActivity) tabActionHandler).onTabAction(view.getId());
                    break;
                }
                break;
            case 4:
                tabActionHandler = this.tabActionHandler;
                boolean canOpenNewTab = tabActionHandler != null;
                if (canOpenNewTab && view != null) {
                    ((WebBrowserActivity) tabActionHandler).onTabAction(view.getId());
                    break;
                }
                break;
            case 5:
                tabActionHandler = this.tabActionHandler;
                boolean canShowSessions = tabActionHandler != null;
                if (canShowSessions && view != null) {
                    ((WebBrowserActivity) tabActionHandler).onTabAction(view.getId());
                    break;
                }
                break;
        }
    }

    /**
     * Flags are taken and reset under the lock; tooltips and listeners are applied outside it.
     */
    @Override // androidx.databinding.g_2
    public final void c0() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is the only bit tested. After h0 the pass sees 2 & 2 = 2 and rebinds all five
        // buttons; a pass with flags at 0 skips them.
        if ((dirty & 2) != 0) {
            TooltipHelper.setTooltip(this.closeOthersButton, com.talrefen.adblockplusvpn.R.string.action_close_all_other_tabs, this.closeOthersButton);
            this.closeOthersButton.setOnClickListener(this.closeOthersClickListener);
            TooltipHelper.setTooltip(this.newTabButton, com.talrefen.adblockplusvpn.R.string.action_new_tab, this.newTabButton);
            this.newTabButton.setOnClickListener(this.newTabClickListener);
            TooltipHelper.setTooltip(this.restoreAllButton, com.talrefen.adblockplusvpn.R.string.action_restore_all_tabs, this.restoreAllButton);
            this.restoreAllButton.setOnClickListener(this.restoreAllClickListener);
            TooltipHelper.setTooltip(this.restoreTabButton, com.talrefen.adblockplusvpn.R.string.action_restore_tab, this.restoreTabButton);
            this.restoreTabButton.setOnClickListener(this.restoreTabClickListener);
            TooltipHelper.setTooltip(this.sessionsButton, com.talrefen.adblockplusvpn.R.string.action_sessions, this.sessionsButton);
            this.sessionsButton.setOnClickListener(this.sessionsClickListener);
        }
    }

    /**
     * True from an h0 call until the next c0 clears the flags.
     */
    @Override // androidx.databinding.g_2
    public final boolean f0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.g_2
    public final void h0() {
        synchronized (this) {
            // The value 2 is assigned, not OR-ed, so any other bits, including the -1 from
            // construction, are replaced.
            this.dirtyFlags = 2L;
        }
        k0();
    }
}
