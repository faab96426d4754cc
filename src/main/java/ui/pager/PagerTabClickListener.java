/*
 * Click handler for a tab strip's side areas: direction 0 moves the strip's ViewPager one page
 * back, and any other value moves it one page forward.
 */
package ui.pager;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.PagerTitleStrips;

public final class PagerTabClickListener implements View.OnClickListener {

    public final PagerTabStrip strip;
    public final int direction;

    public PagerTabClickListener(PagerTabStrip strip, int direction) {
        this.direction = direction;
        this.strip = strip;
    }

    @Override
    public final void onClick(View view) {
        switch (direction) {
            case 0:
                PagerTitleStrips.pager(strip).setCurrentItem(PagerTitleStrips.pager(strip).getCurrentItem() - 1);
                break;
            default:
                PagerTitleStrips.pager(strip).setCurrentItem(PagerTitleStrips.pager(strip).getCurrentItem() + 1);
                break;
        }
    }
}
