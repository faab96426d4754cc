/*
 * Binds the main menu layout: the static id map places each id-bearing view at a fixed slot from 6
 * to 19 of a 20-slot array, and the private constructor casts slots 0 to 19 into the base class
 * fields. The five image buttons in slots 1 to 5 get their tooltips whenever c0 finds bit 1 of
 * dirtyFlags set, which h0 sets and c0 clears under the object's lock; f0 reports whether any bit
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.g_2;

import com.talrefen.adblockplusvpn.R;

import util.TooltipHelper;

public final class MainMenuBinding extends MenuBindingBase {
    /**
     * Maps a view id to its slot in the array given to the private constructor; slots 0 to 5 have
     * no entry here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header, 6);
        VIEWS_WITH_IDS.put(R.id.layoutMenuItemsContainer, 7);
        VIEWS_WITH_IDS.put(R.id.scrollViewItems, 8);
        VIEWS_WITH_IDS.put(R.id.layoutMenuItems, 9);
        VIEWS_WITH_IDS.put(R.id.menuItemWebPage, 10);
        VIEWS_WITH_IDS.put(R.id.menuItemSessions, 11);
        VIEWS_WITH_IDS.put(R.id.menuItemBookmarks, 12);
        VIEWS_WITH_IDS.put(R.id.menuItemHistory, 13);
        VIEWS_WITH_IDS.put(R.id.menuItemDownloads, 14);
        VIEWS_WITH_IDS.put(R.id.menuItemNewTab, 15);
        VIEWS_WITH_IDS.put(R.id.menuItemIncognito, 16);
        VIEWS_WITH_IDS.put(R.id.menuItemOptions, 17);
        VIEWS_WITH_IDS.put(R.id.menuItemSettings, 18);
        VIEWS_WITH_IDS.put(R.id.menuItemExit, 19);
    }

    public long dirtyFlags = -1;

    public MainMenuBinding(View view) {
        // Asks j0 for 20 slots, one more than the highest slot, 19, in VIEWS_WITH_IDS.
        this(view, g_2.j0(view, 20, null, VIEWS_WITH_IDS));
    }

    // bindings holds the views mapped from the layout, the root at index 0
    private MainMenuBinding(View view, Object[] bindings) {
        super(null, view,
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[7],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[19],
                (TextView) bindings[13],
                (TextView) bindings[16],
                (TextView) bindings[15],
                (TextView) bindings[17],
                (TextView) bindings[11],
                (TextView) bindings[18],
                (TextView) bindings[10],
                (ImageButton) bindings[2],
                (ImageButton) bindings[4],
                (ImageButton) bindings[3],
                (ImageButton) bindings[5],
                (ImageButton) bindings[1],
                (ScrollView) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        // After the root and the five buttons have their tags cleared, view stores this binding
        // under R.id.dataBinding, so getTag(R.id.dataBinding) on it returns this object.
        this.backButton.setTag(null);
        this.bookmarkButton.setTag(null);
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
            // Copying and zeroing the flags in one locked step means an h0 that runs during the
            // tooltip work sets bit 1 again instead of being wiped by a later reset.
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        // With dirtyFlags at 1, j & 1 is 1 and the tooltips are applied; right after a pass j is 0
        // and c0 does nothing.
        if ((j & 1) != 0) {
            TooltipHelper.setTooltip(this.backButton, R.string.action_back, this.backButton);
            TooltipHelper.setTooltip(this.bookmarkButton, R.string.action_bookmarks, this.bookmarkButton);
            TooltipHelper.setTooltip(this.forwardButton, R.string.action_forward, this.forwardButton);
            TooltipHelper.setTooltip(this.homeButton, R.string.action_show_homepage, this.homeButton);
            TooltipHelper.setTooltip(this.reloadButton, R.string.action_reload, this.reloadButton);
        }
    }

    @Override
    public final boolean f0() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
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
