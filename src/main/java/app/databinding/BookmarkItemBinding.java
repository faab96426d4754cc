/*
 * Binds a bookmark row layout. The static table maps two view ids to slots 2 and 3. The public
 * constructor collects a four-slot array through g_2.j0 and passes slot 1 (an ImageButton) and
 * slot 0 (the card) to the base as its control and content views. A single dirty bit drives the
 * only binding step, c0, which sets the edit tooltip on that button. h0 raises the bit at the end
 * of construction, and f0 reports whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.g_2;

import com.google.android.material.card.MaterialCardView;
import com.talrefen.adblockplusvpn.widget.ImageView;

import util.TooltipHelper;

public final class BookmarkItemBinding extends ItemBaseBinding {

    /**
     * Slots 0 and 1 have no entry here, yet the constructor still reads them as the card and the
     * edit button.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts at -1 (all bits set). h0 overwrites it with 1 and c0 resets it to 0, and bit 1 is the
     * only one c0 tests.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.faviconBookmark, 2);
        sparseIntArray.put(com.talrefen.adblockplusvpn.R.id.textBookmark, 3);
    }

    public BookmarkItemBinding(View view) {
        this(view, map(view));
    }

    private static Object[] map(View view) {
        // The count 4 covers indices 0 to 3, which are the only ones read below.
        Object[] bindings = g_2.j0(view, 4, null, VIEWS_WITH_IDS);
        // These locals only cast each slot and are never stored, so a slot holding another view
        // type fails here with ClassCastException before any field is set.
        ImageButton editButton = (ImageButton) bindings[1];
        MaterialCardView card = (MaterialCardView) bindings[0];
        ImageView favicon = (ImageView) bindings[2];
        TextView title = (TextView) bindings[3];
        return bindings;
    }

    private BookmarkItemBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton) bindings[1], (MaterialCardView) bindings[0]);
        this.dirtyFlags = -1L;
        ((ImageButton) this.controlView).setTag(null);
        ((MaterialCardView) this.contentView).setTag(null);
        view.setTag(com.talrefen.adblockplusvpn.R.id.dataBinding, this);
        // h0 replaces the -1 with exactly 1, so the first c0 pass sees bit 1 and applies the
        // tooltip.
        h0();
    }

    @Override // androidx.databinding.g_2
    public final void c0() {
        long dirty;
        // Reading and clearing inside one lock means a bit raised by h0 on another thread is
        // either seen now or left for the next pass, never dropped between the read and the reset.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 1) != 0) {
            TooltipHelper.setTooltip((ImageButton) this.controlView, com.talrefen.adblockplusvpn.R.string.action_edit, (ImageButton) this.controlView);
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
