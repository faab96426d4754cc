/*
 * Binds the tab actions panel. g_2.j0 fills seven slots: slots 1 to 5 become the buttons and slot
 * 6, the only id in the table, becomes the tab list. Each button gets its own ClickListener that
 * carries a source id from 1 to 5 and this binding as callback. handleClick routes every id to the
 * same handler call with the clicked view's id. c0 sets the tooltips and attaches these listeners
 * only when bit 2 is set, which h0 does at the end of construction and on every later call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import callback.ClickCallback;
import callback.ClickListener;
import tabs.TabActionHandler;
import util.TooltipHelper;

public final class TabActionsBindingImpl extends TabActionsBaseBinding implements ClickCallback {

    /**
     * Only the list has an id entry; the root in slot 0 and the buttons in slots 1 to 5 are read
     * without one.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * -1 at construction, exactly 2 after h0, and 0 after c0. Bit 2 is the only one c0 tests.
     */
    public long dirtyFlags;

    /**
     * Each listener pairs this binding with the source id that handleClick switches on: 1 close
     * others, 2 restore all, 3 restore tab, 4 new tab, 5 sessions.
     */
    public final ClickListener sessionsClickListener;

    public final ClickListener newTabClickListener;

    public final ClickListener restoreAllClickListener;

    public final ClickListener restoreTabClickListener;

    public final ClickListener closeOthersClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.tabs_list, 6);
    }

    public TabActionsBindingImpl(View view) {
        this(view, map(view));
    }

    private static Object[] map(View view) {
        // Seven slots: 0 is the root LinearLayout, 1 to 5 are the buttons and 6 is the list.
        Object[] bindings = g_2.j0(view, 7, null, VIEWS_WITH_IDS);
        return bindings;
    }

    private TabActionsBindingImpl(View view, Object[] bindings) {
        // Slot order differs from argument order: slot 4 is the new tab button, passed second, and
        // slot 5 is the sessions button, passed fifth. Changing the layout's slot numbering means
        // updating these indices together.
        super(null, view, (ImageButton) bindings[1], (ImageButton) bindings[4], (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[5], (RecyclerView) bindings[6]);
        this.dirtyFlags = -1L;
        this.closeOthersButton.setTag(null);
        this.newTabButton.setTag(null);
        this.restoreAllButton.setTag(null);
        this.restoreTabButton.setTag(null);
        this.sessionsButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(com.talrefen.adblockplusvpn.R.id.dataBinding, this);
        // The listeners are final and must be assigned in the constructor, so they are created
        // before h0 and are in place for any c0 pass that follows.
        this.sessionsClickListener = new ClickListener(this, 5);
        this.newTabClickListener = new ClickListener(this, 4);
        this.restoreAllClickListener = new ClickListener(this, 2);
        this.restoreTabClickListener = new ClickListener(this, 3);
        this.closeOthersClickListener = new ClickListener(this, 1);
        h0();
    }

    /**
     * All five cases behave the same way. Each reads the handler once and, only if both the
     * handler and the view are non-null, casts the handler to WebBrowserActivity and passes the
     * view's id. For example, a tap on the new tab button arrives with sourceId 4 and forwards
     * that button's id. A null handler, a null view or a source id outside 1 to 5 does nothing,
     * while a handler of any other TabActionHandler type throws ClassCastException at the cast.
     */
    @Override // callback.ClickCallback
    public final void handleClick(View view, int sourceId) {
        TabActionHandler tabActionHandler;
        switch (sourceId) {
            case 1:
                // Copying the field to a local means the null test and the call use the same
                // reference even if the field is reassigned in between.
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
     * Flags are read and cleared together under the lock, and the binding work happens outside it.
     */
    @Override // androidx.databinding.g_2
    public final void c0() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: construction sets -1, h0 sets 2, and the first pass sees 2 & 2 = 2, so it sets
        // all five tooltips and listeners. A second pass with no h0 in between sees 0 and leaves
        // the buttons as they are.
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
     * Returns true from an h0 call until the next c0 pass clears the flags.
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
            this.dirtyFlags = 2L;
        }
        k0();
    }
}
