// Stand-in: public doors to the package-private members of androidx.viewpager's PagerTitleStrip that
// the recovered copy of its page listener (ui.pager) calls; inside the library they are reached from
// its own package.
package androidx.viewpager.widget;

public final class PagerTitleStrips {
    private PagerTitleStrips() {
    }

    public static ViewPager pager(PagerTitleStrip strip) {
        return strip.mPager;
    }

    public static float lastKnownPositionOffset(PagerTitleStrip strip) {
        return strip.mLastKnownPositionOffset;
    }

    public static void updateAdapter(PagerTitleStrip strip, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        strip.updateAdapter(oldAdapter, newAdapter);
    }

    public static void updateText(PagerTitleStrip strip, int currentItem, PagerAdapter adapter) {
        strip.updateText(currentItem, adapter);
    }

    public static void updateTextPositions(PagerTitleStrip strip, int position, float positionOffset, boolean force) {
        strip.updateTextPositions(position, positionOffset, force);
    }
}
