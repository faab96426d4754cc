/*
 * Binds the bookmarks screen layout. Four ids map to slots 1 to 4 of a five-slot array filled by
 * g_2.j0. Slots 2, 4 and 3 become the base's back button, list and title. Nothing is bound from
 * data: h0 sets the flags to 2, c0 only clears them, and f0 reports whether any are still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import com.talrefen.adblockplusvpn.widget.ImageView;

public final class BookmarksBindingImpl extends BookmarksBaseBinding {

    /**
     * Slot 0 has no id entry; the constructor reads it as the root LinearLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.bookmark_title_layout, 1);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.bookmark_back_button, 2);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.textTitle, 3);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.list_bookmarks, 4);
    }

    public BookmarksBindingImpl(View view) {
        this(view, map(view));
    }

    private static Object[] map(View view) {
        Object[] bindings = g_2.j0(view, 5, null, VIEWS_WITH_IDS);
        ImageView backButton = (ImageView) bindings[2];
        // The title layout in slot 1 is only cast here and is kept in no field.
        LinearLayout titleLayout = (LinearLayout) bindings[1];
        return bindings;
    }

    private BookmarksBindingImpl(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(com.talrefen.adblockplusvpn.R.id.dataBinding, this);
        h0();
    }

    @Override // androidx.databinding.g_2
    public final void c0() {
        synchronized (this) {
            // No bit is tested before the reset, so a pass does nothing but make f0 return false.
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
            // The value 2 replaces whatever was there, including the -1 from construction.
            this.dirtyFlags = 2L;
        }
        k0();
    }
}
