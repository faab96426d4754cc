/*
 * Builds the main screen binding from a 16-slot array. Slots 4 to 6 receive the bindings of the
 * toolbar, search and tab switcher includes, which sit inside containers 1 to 3, and nine more ids
 * map to slots 7 to 15. The constructor passes the slots to the base, links each non-null nested
 * binding back through its r0 field, tags the root and calls h0. h0, c0 and f0 each act on this
 * binding's own flags and then on all three nested bindings, so refreshing the parent also reaches
 * the toolbar, search bar and tab switcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.g_2;
import androidx.drawerlayout.widget.DrawerLayout;

import com.talrefen.adblockplusvpn.view.PullRefreshLayout;

public final class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * In each setIncludes call, the first argument is the slot the constructor reads as that
     * include's container (1 toolbar, 2 search, 3 tab switcher). The int array gives the slot that
     * receives the nested binding (4, 5, 6), paired with its layout name and resource.
     */
    public static final IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * Covers slots 7 to 15 only; slots 0 to 3 have no id entry and are read as the root and the
     * three include containers.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        // 16 matches the slot count passed to g_2.j0 below.
        IncludedLayouts includes = new IncludedLayouts(16);
        INCLUDED_LAYOUTS = includes;
        includes.setIncludes(1, new String[]{"toolbar"}, new int[]{4}, new int[]{com.talrefen.adblockplusvpn.R.layout.toolbar});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"search_interface"}, new int[]{5}, new int[]{com.talrefen.adblockplusvpn.R.layout.search_interface});
        INCLUDED_LAYOUTS.setIncludes(3, new String[]{"touch_tab_switcher"}, new int[]{6}, new int[]{com.talrefen.adblockplusvpn.R.layout.touch_tab_switcher});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.drawer_layout, 7);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.layoutHorizontal, 8);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.layoutTabsLeft, 9);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.tabViewContainerOne, 10);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.tabViewContainerTwo, 11);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.layoutTabsRight, 12);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.bannerAd, 13);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.left_drawer, 14);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.right_drawer, 15);
    }

    public MainActivityBindingImpl(View view) {
        this(view, map(view));
    }

    private static Object[] map(View view) {
        Object[] bindings = g_2.j0(view, 16, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
        // Slot 8 is only cast here; no field keeps it.
        LinearLayout horizontalLayout = (LinearLayout) bindings[8];
        return bindings;
    }

    private MainActivityBindingImpl(View view, Object[] bindings) {
        // The included bindings in slots 4 to 6 are passed where the base expects ProgressLayoutBindingBase,
        // FindBarBaseBinding and TabSwitcherBinding.
        super(null, view, (FrameLayout) bindings[13], (CoordinatorLayout) bindings[0], (DrawerLayout) bindings[7], (TabSwitcherBinding) bindings[6], (FindBarBaseBinding) bindings[5], (LinearLayout) bindings[2], (LinearLayout) bindings[9], (LinearLayout) bindings[12], (FrameLayout) bindings[14], (FrameLayout) bindings[15], (PullRefreshLayout) bindings[10], (PullRefreshLayout) bindings[11], (ProgressLayoutBindingBase) bindings[4], (LinearLayout) bindings[1], (CoordinatorLayout) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // The back-link is set only when the slot holds a nested binding; a null slot is skipped
        // rather than dereferenced.
        if (this.tabSwitcherInclude != null) {
            this.tabSwitcherInclude.r0 = this;
        }
        if (this.searchInclude != null) {
            this.searchInclude.r0 = this;
        }
        this.searchContainer.setTag(null);
        if (this.toolbarInclude != null) {
            this.toolbarInclude.r0 = this;
        }
        this.toolbarContainer.setTag(null);
        this.tabSwitcherContainer.setTag(null);
        view.setTag(com.talrefen.adblockplusvpn.R.id.dataBinding, this);
        // h0 replaces the -1 with 8 and then forwards to each nested binding.
        h0();
    }

    @Override // androidx.databinding.g_2
    public final void c0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This binding's own flags are reset without any bit being tested. The nested bindings
        // then get d0 in toolbar, search, tab switcher order.
        this.toolbarInclude.d0();
        this.searchInclude.d0();
        this.tabSwitcherInclude.d0();
    }

    @Override // androidx.databinding.g_2
    public final boolean f0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are asked only when this binding has no bits set, and the || chain
        // stops at the first one that returns true.
        return this.toolbarInclude.f0() || this.searchInclude.f0() || this.tabSwitcherInclude.f0();
    }

    @Override // androidx.databinding.g_2
    public final void h0() {
        synchronized (this) {
            // Bit 8 is this binding's own flag. h0 is then forwarded to the three nested bindings
            // before k0 runs on this one.
            this.dirtyFlags = 8L;
        }
        this.toolbarInclude.h0();
        this.searchInclude.h0();
        this.tabSwitcherInclude.h0();
        k0();
    }
}
