/*
 * Binds a tab row that has a separate delete button. Four ids map to slots 1 to 4 of a five-slot
 * array. Slots 3, 4 and 0 (a FrameLayout, an ImageView and the card) go to TabCardBaseBinding. As
 * in the plain tab row, no data is bound: h0 sets the flags to 1, c0 clears them and f0 reports
 * whether any remain.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.g_2;

import com.google.android.material.card.MaterialCardView;
import com.talrefen.adblockplusvpn.widget.ImageView;

public final class TabItemWithDeleteBinding extends TabCardBaseBinding {

    /**
     * Same ids as the plain tab row plus deleteButton in slot 4, but here deleteAction in slot 3
     * must be a FrameLayout, not an ImageView.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.faviconTab, 1);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.textTab, 2);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.deleteAction, 3);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.deleteButton, 4);
    }

    public TabItemWithDeleteBinding(View view) {
        this(view, map(view));
    }

    private static Object[] map(View view) {
        Object[] bindings = g_2.j0(view, 5, null, VIEWS_WITH_IDS);
        // These locals only cast; a layout that puts another view type in a slot fails here with
        // ClassCastException.
        FrameLayout deleteAction = (FrameLayout) bindings[3];
        ImageView deleteButton = (ImageView) bindings[4];
        ImageView favicon = (ImageView) bindings[1];
        MaterialCardView card = (MaterialCardView) bindings[0];
        TextView title = (TextView) bindings[2];
        return bindings;
    }

    private TabItemWithDeleteBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[3], (ImageView) bindings[4], (MaterialCardView) bindings[0]);
        this.dirtyFlags = -1L;
        // cardView comes from the base and holds slot 0. Only its tag is cleared, and the root
        // view then carries this binding under the dataBinding key.
        this.cardView.setTag(null);
        view.setTag(com.talrefen.adblockplusvpn.R.id.dataBinding, this);
        h0();
    }

    @Override // androidx.databinding.g_2
    public final void c0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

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
            this.dirtyFlags = 1L;
        }
        // Called after the flags are set inside the lock, so anything k0 triggers can already see
        // the bit at 1.
        k0();
    }
}
