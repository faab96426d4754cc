/*
 * Keeps a PagerTitleStrip's titles and their positions in step with its ViewPager by listening to
 * adapter data changes, adapter swaps and page scroll events. The last reported scroll state is
 * remembered, so a page selection during a drag or settle does not redraw the titles; the scrolled
 * events position them instead.
 */
package ui.pager;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.PagerTitleStrips;
import androidx.viewpager.widget.ViewPager;

public final class PagerTitleObserver extends DataSetObserver implements PageChangeListener, AdapterChangeListener {

    public final PagerTitleStrip strip;
    public int scrollState;

    public PagerTitleObserver(PagerTitleStrip strip) {
        this.strip = strip;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter,
            PagerAdapter newAdapter) {
        PagerTitleStrips.updateAdapter(strip, oldAdapter, newAdapter);
    }

    @Override
    public final void onChanged() {
        // Redraws the text for the current item, then repositions it using the last known scroll
        // offset.
        PagerTitleStrips.updateText(strip, PagerTitleStrips.pager(strip).getCurrentItem(), PagerTitleStrips.pager(strip).getAdapter());

        float offset;
        // A negative last known offset falls back to 0.
        if (PagerTitleStrips.lastKnownPositionOffset(strip) >= 0.0F) {
            offset = PagerTitleStrips.lastKnownPositionOffset(strip);
        } else {
            offset = 0.0F;
        }

        PagerTitleStrips.updateTextPositions(strip, PagerTitleStrips.pager(strip).getCurrentItem(), offset, true);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Past the halfway point the next page takes over, e.g. position 2 with offset 0.7 updates
        // as position 3, still with offset 0.7.
        if (positionOffset > 0.5F) {
            position++;
        }
        PagerTitleStrips.updateTextPositions(strip, position, positionOffset, false);
    }

    @Override
    public final void onPageSelected(int position) {
        // 0 is the idle scroll state; while the pager is dragging or settling, onPageScrolled
        // already handles title placement.
        if (scrollState == 0) {
            PagerTitleStrips.updateText(strip, PagerTitleStrips.pager(strip).getCurrentItem(), PagerTitleStrips.pager(strip).getAdapter());

            float offset;
            if (PagerTitleStrips.lastKnownPositionOffset(strip) >= 0.0F) {
                offset = PagerTitleStrips.lastKnownPositionOffset(strip);
            } else {
                offset = 0.0F;
            }

            PagerTitleStrips.updateTextPositions(strip, PagerTitleStrips.pager(strip).getCurrentItem(), offset, true);
        }
    }
}
