/*
 * Binds a four-slot layout: the root LinearLayout at slot 0, then a FrameLayout, the app's toolbar
 * LinearLayout and a progress bar at the slots listed in VIEWS_WITH_IDS. Nothing is updated on a
 * c0 pass, so the dirty flags only record whether h0 has run since the last clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.g_2;

import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.view.ProgressBar;
import com.talrefen.adblockplusvpn.widget.LinearLayout;

public final class TabBarBinding extends ProgressLayoutBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tabBarContainer, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.progress_view, 3);
    }

    public long dirtyFlags = -1;

    public TabBarBinding(View view) {
        // Four slots: the root plus the three id-mapped views at 1 to 3.
        this(view, g_2.j0(view, 4, null, VIEWS_WITH_IDS));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private TabBarBinding(View view, Object[] bindings) {
        super(null, view,
                (ProgressBar) bindings[3],
                (FrameLayout) bindings[1],
                (LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[0]);
        // Only the root's tag is cleared in this constructor; the three id-mapped views are not
        // touched.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h0();
    }

    @Override
    public final void c0() {
        synchronized (this) {
            dirtyFlags = 0;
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
