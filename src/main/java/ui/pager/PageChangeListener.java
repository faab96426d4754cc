/*
 * Callbacks a pager uses to report page scrolling, scroll-state changes and page selection.
 */
package ui.pager;

public interface PageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
