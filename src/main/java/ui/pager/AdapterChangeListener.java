/*
 * Callback for when a ViewPager's adapter is replaced, receiving both the old and the new adapter.
 */
package ui.pager;

import androidx.viewpager.widget.ViewPager;

public interface AdapterChangeListener {
    void onAdapterChanged(ViewPager pager, PagerAdapter oldPagerAdapter, PagerAdapter newPagerAdapter);
}
