/*
 * Binds a two-slot layout whose root LinearLayout sits at slot 0 and whose text_progress_bar
 * TextView, mapped to slot 1, is stored as the base class's container field. The dirty flags only
 * record whether h0 has run since c0 last cleared them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.g_2;

import com.talrefen.adblockplusvpn.R;

public final class TextProgressBinding extends FragmentHostBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.text_progress_bar, 1);
    }

    public long dirtyFlags = -1;

    public TextProgressBinding(View view) {
        // Two slots cover the root and the single id-mapped view.
        this(view, g_2.j0(view, 2, null, VIEWS_WITH_IDS));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private TextProgressBinding(View view, Object[] bindings) {
        // A TextView fits because container is typed View; the cast throws ClassCastException if
        // slot 1 holds another type.
        super(view, (TextView) bindings[1], null);
        ((LinearLayout) bindings[0]).setTag(null);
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
