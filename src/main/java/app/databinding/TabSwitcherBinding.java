/*
 * Binds a four-slot layout with no id map: a LinearLayout root at slot 0 holding forward, backward
 * and close floating action buttons at slots 1, 2 and 3. Every tag is cleared, the binding is
 * stored on view, and c0 sets each button's tooltip text from a string resource when it finds bit
 * 1 that h0 set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.g_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talrefen.adblockplusvpn.R;

import app.tls.FaviconRepository;

public final class TabSwitcherBinding extends FabBarBindingBase {
    public long dirtyFlags = -1;

    public TabSwitcherBinding(View view) {
        // The root in slot 0 doubles as fabContainer, so no separate root field exists.
        this(view, g_2.j0(view, 4, null, null));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private TabSwitcherBinding(View view, Object[] bindings) {
        super(null, view,
                (FloatingActionButton) bindings[2],
                (LinearLayout) bindings[0],
                (FloatingActionButton) bindings[1],
                (FloatingActionButton) bindings[3]);
        this.fabBackward.setTag(null);
        this.fabContainer.setTag(null);
        this.fabForward.setTag(null);
        this.fabClose.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h0();
    }

    @Override
    public final void c0() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            // Zeroed in the same locked step as the read, so an h0 arriving during the tooltip
            // work is kept for the next pass.
            dirtyFlags = 0;
        }
        // Strings are resolved through each button's own Resources when c0 runs, so they follow
        // the configuration current at that pass.
        if ((j & 1) != 0) {
            FaviconRepository.setTooltipText(this.fabBackward,
                    this.fabBackward.getResources().getString(R.string.action_cycle_tabs_backwards));
            FaviconRepository.setTooltipText(this.fabForward,
                    this.fabForward.getResources().getString(R.string.action_cycle_tabs_forwards));
            FaviconRepository.setTooltipText(this.fabClose,
                    this.fabClose.getResources().getString(R.string.close_tab));
        }
    }

    @Override
    public final boolean f0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        k0();
    }
}
