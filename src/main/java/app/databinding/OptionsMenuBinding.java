/*
 * Binds the options menu layout: the static id map gives id-bearing views slots 5 to 20 of a
 * 21-slot array, and the private constructor casts slots 0 to 20 into the base class fields, three
 * of them as CheckBox. The four image buttons in slots 1 to 4 receive tooltips when c0 sees bit 1
 * of dirtyFlags; h0 sets that bit and calls k0, and f0 reports whether any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.g_2;

import com.talrefen.adblockplusvpn.R;

import util.TooltipHelper;

public final class OptionsMenuBinding extends OptionsMenuBindingBase {
    /**
     * Slots 0 to 4 have no entry; the menu items occupy 9 to 20 in the order they are put here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header, 5);
        VIEWS_WITH_IDS.put(R.id.layoutMenuItemsContainer, 6);
        VIEWS_WITH_IDS.put(R.id.scrollViewItems, 7);
        VIEWS_WITH_IDS.put(R.id.layoutMenuItems, 8);
        VIEWS_WITH_IDS.put(R.id.menuItemMainMenu, 9);
        VIEWS_WITH_IDS.put(R.id.menuItemPageHistory, 10);
        VIEWS_WITH_IDS.put(R.id.menuItemShare, 11);
        VIEWS_WITH_IDS.put(R.id.menuItemAddBookmark, 12);
        VIEWS_WITH_IDS.put(R.id.menuItemFind, 13);
        VIEWS_WITH_IDS.put(R.id.menuItemDesktopMode, 14);
        VIEWS_WITH_IDS.put(R.id.menuItemDarkMode, 15);
        VIEWS_WITH_IDS.put(R.id.menuItemAdBlock, 16);
        VIEWS_WITH_IDS.put(R.id.menuItemPrint, 17);
        VIEWS_WITH_IDS.put(R.id.menuItemReaderMode, 18);
        VIEWS_WITH_IDS.put(R.id.menuItemTranslate, 19);
        VIEWS_WITH_IDS.put(R.id.menuItemAddToHome, 20);
    }

    public long dirtyFlags = -1;

    public OptionsMenuBinding(View view) {
        // 21 is one more than the highest slot, 20, in VIEWS_WITH_IDS.
        this(view, g_2.j0(view, 21, null, VIEWS_WITH_IDS));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private OptionsMenuBinding(View view, Object[] bindings) {
        // Slots 14, 15 and 16 are cast to CheckBox; if the layout holds another view type there,
        // construction throws ClassCastException.
        super(null, view,
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[6],
                (CheckBox) bindings[16],
                (TextView) bindings[12],
                (TextView) bindings[20],
                (CheckBox) bindings[15],
                (CheckBox) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[11],
                (TextView) bindings[19],
                (ImageButton) bindings[2],
                (ImageButton) bindings[3],
                (ImageButton) bindings[4],
                (ImageButton) bindings[1],
                (ScrollView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root and the four buttons have their tags cleared before view stores this binding
        // under R.id.dataBinding.
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.homeButton.setTag(null);
        this.reloadButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h0();
    }

    @Override
    public final void c0() {
        long j;
        synchronized (this) {
            // Reading and zeroing together under the lock keeps an h0 call made during the tooltip
            // work from being lost.
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        // The first pass sees 1 from the constructor's h0 and sets the tooltips; later passes see
        // 0 unless h0 ran again.
        if ((j & 1) != 0) {
            TooltipHelper.setTooltip(this.backButton, R.string.action_back, this.backButton);
            TooltipHelper.setTooltip(this.forwardButton, R.string.action_forward, this.forwardButton);
            TooltipHelper.setTooltip(this.homeButton, R.string.action_show_homepage, this.homeButton);
            TooltipHelper.setTooltip(this.reloadButton, R.string.action_reload, this.reloadButton);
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
