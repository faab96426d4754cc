/*
 * Binds a tab row layout. Three ids map to slots 1 to 3 of a four-slot array, and the base
 * receives slot 1 (the favicon) as its control view and slot 0 (the card) as its content view. No
 * data is bound: h0 sets the flags to 1, c0 only clears them without testing a bit, and f0 reports
 * whether any bit remains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.g_2;

import com.google.android.material.card.MaterialCardView;
import com.talrefen.adblockplusvpn.widget.ImageView;

public final class TabItemBinding extends ItemBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * -1 at construction, 1 after h0, and 0 after c0; no step depends on which bit is set.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.faviconTab, 1);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.textTab, 2);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.deleteAction, 3);
    }

    public TabItemBinding(View view) {
        this(view, map(view));
    }

    private static Object[] map(View view) {
        Object[] bindings = g_2.j0(view, 4, null, VIEWS_WITH_IDS);
        // The deleteAction view in slot 3 is cast to ImageView but kept in no field, and the title
        // in slot 2 is not kept either.
        ImageView deleteAction = (ImageView) bindings[3];
        ImageView favicon = (ImageView) bindings[1];
        MaterialCardView card = (MaterialCardView) bindings[0];
        TextView title = (TextView) bindings[2];
        return bindings;
    }

    private TabItemBinding(View view, Object[] bindings) {
        // This uses the ImageView overload of the base constructor, so controlView holds the
        // favicon rather than a button.
        super(null, view, (ImageView) bindings[1], (MaterialCardView) bindings[0]);
        this.dirtyFlags = -1L;
        ((MaterialCardView) this.contentView).setTag(null);
        view.setTag(com.talrefen.adblockplusvpn.R.id.dataBinding, this);
        h0();
    }

    @Override // androidx.databinding.g_2
    public final void c0() {
        synchronized (this) {
            // Nothing is bound here; a pass exists only to clear the flags so that f0 turns false.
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
        k0();
    }
}
