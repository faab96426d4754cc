package androidx.activity;

import app.menu.BottomMenuDialog;

/**
 * Menu steps; index 14 scrolls the page menu's items back to the top.
 */
public final class b_2 implements Runnable {
    public final BottomMenuDialog menu;
    public final int index;

    public b_2(BottomMenuDialog menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public void run() {
        menu.iBinding.scrollViewItems.scrollTo(0, 0);
    }
}
