package app.menu;


/**
 * Menu steps; index 14 scrolls the page menu's items back to the top.
 */
public final class MenuScrollToTop implements Runnable {
    public final BottomMenuDialog menu;
    public final int index;

    public MenuScrollToTop(BottomMenuDialog menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public void run() {
        menu.iBinding.scrollViewItems.scrollTo(0, 0);
    }
}
