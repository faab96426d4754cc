/*
 * Binds the toolbar layout and the search layout it includes, so dirty state spans two bindings:
 * h0 marks this one with bit 2 and also calls searchLayout.h0, f0 is true when either binding is
 * pending, and c0 applies seven tooltips when bit 2 is set before calling searchLayout.d0. The
 * nine-slot array holds the root at 0, six image buttons and the tab count view at 1 to 7, and the
 * search binding at 8.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.g_2;

import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.icon.TabCountView;

import util.TooltipHelper;
import app.tls.FaviconRepository;

public final class ToolbarSearchBinding extends ToolbarBindingBase {
    /**
     * Records one include, named "search" and inflated from R.layout.search; its size of 9 matches
     * the slot count passed to j0.
     */
    public static final IncludedLayouts SEARCH_INCLUDES;

    static {
        // the search layout is included at binding index 8
        SEARCH_INCLUDES = new IncludedLayouts(9);
        SEARCH_INCLUDES.setIncludes(0, new String[]{"search"},
                new int[]{8}, new int[]{R.layout.search});
    }

    public long dirtyFlags = -1;

    public ToolbarSearchBinding(View view) {
        this(view, g_2.j0(view, 9, SEARCH_INCLUDES, null));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private ToolbarSearchBinding(View view, Object[] bindings) {
        // Slot 8 must hold a SearchBarBaseBinding or the cast throws ClassCastException.
        super(null, view,
                (SearchBarBaseBinding) bindings[8],
                (ImageButton) bindings[3],
                (ImageButton) bindings[4],
                (ImageButton) bindings[7],
                (ImageButton) bindings[2],
                (ImageButton) bindings[1],
                (ImageButton) bindings[5],
                (TabCountView) bindings[6]);
        // Links the nested binding back to this one through its r0 field, skipped when slot 8 is
        // null.
        if (this.searchLayout != null) {
            this.searchLayout.r0 = this;
        }
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.menuButton.setTag(null);
        this.reloadButton.setTag(null);
        this.vpnButton.setTag(null);
        this.homeButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabCountView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h0();
    }

    @Override
    public final void c0() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        // h0 sets dirtyFlags to 2, so 2 & 2 is nonzero and the tooltips are applied; after the
        // reset j is 0 and they are skipped.
        if ((j & 2) != 0) {
            TooltipHelper.setTooltip(this.backButton, R.string.action_back, this.backButton);
            TooltipHelper.setTooltip(this.forwardButton, R.string.action_forward, this.forwardButton);
            TooltipHelper.setTooltip(this.menuButton, R.string.action_menu, this.menuButton);
            TooltipHelper.setTooltip(this.reloadButton, R.string.action_reload, this.reloadButton);
            TooltipHelper.setTooltip(this.vpnButton, R.string.action_vpn, this.vpnButton);
            TooltipHelper.setTooltip(this.homeButton, R.string.home, this.homeButton);
            FaviconRepository.setTooltipText(this.tabCountView, this.tabCountView.getResources().getString(R.string.tabs));
        }
        // The nested binding's d0 runs on every pass, even when bit 2 is clear.
        searchLayout.d0();
    }

    @Override
    public final boolean f0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Called after this object's lock is released, so the nested check never runs while
        // holding it.
        if (searchLayout.f0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void h0() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The nested binding is marked first, then k0 runs for this one.
        searchLayout.h0();
        k0();
    }
}
