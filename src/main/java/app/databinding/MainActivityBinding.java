/*
 * Abstract base for the main screen binding. The subclass sets every field once from its slot
 * array. The fields hold the root and tab-switcher coordinators, the drawer layout with its two
 * side drawers, the two tab containers and their side columns, the banner holder, and three nested
 * bindings for the toolbar, search bar and tab switcher. It passes 3 to g_2, whereas the bases in
 * this package with no nested bindings pass 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.g_2;
import androidx.drawerlayout.widget.DrawerLayout;

import com.talrefen.adblockplusvpn.view.PullRefreshLayout;

public abstract class MainActivityBinding extends g_2 {

    public final FrameLayout bannerAd;

    public final CoordinatorLayout rootLayout;

    public final DrawerLayout drawerLayout;

    /**
     * A nested binding rather than a view. The subclass stores the parent binding in its r0 field
     * when this is non-null.
     */
    public final TabSwitcherBinding tabSwitcherInclude;

    public final FindBarBaseBinding searchInclude;

    public final LinearLayout searchContainer;

    public final LinearLayout layoutTabsLeft;

    public final LinearLayout layoutTabsRight;

    public final FrameLayout leftDrawer;

    public final FrameLayout rightDrawer;

    /**
     * The subclass fills this from slot 10 and tabViewContainerTwo from slot 11; both are
     * PullRefreshLayout.
     */
    public final PullRefreshLayout tabViewContainerOne;

    public final PullRefreshLayout tabViewContainerTwo;

    public final ProgressLayoutBindingBase toolbarInclude;

    public final LinearLayout toolbarContainer;

    public final CoordinatorLayout tabSwitcherContainer;

    /**
     * Each argument is stored unchanged, but the argument order differs from the subclass's slot
     * order. Swapping two arguments of the same type, such as the LinearLayouts or the
     * FrameLayouts, would still compile and silently bind the wrong view.
     */
    public MainActivityBinding(Object obj, View view, FrameLayout bannerAd, CoordinatorLayout rootLayout, DrawerLayout drawerLayout, TabSwitcherBinding tabSwitcherInclude, FindBarBaseBinding searchInclude, LinearLayout searchContainer, LinearLayout layoutTabsLeft, LinearLayout layoutTabsRight, FrameLayout leftDrawer, FrameLayout rightDrawer, PullRefreshLayout tabViewContainerOne, PullRefreshLayout tabViewContainerTwo, ProgressLayoutBindingBase toolbarInclude, LinearLayout toolbarContainer, CoordinatorLayout tabSwitcherContainer) {
        super(3, view, obj);
        this.bannerAd = bannerAd;
        this.rootLayout = rootLayout;
        this.drawerLayout = drawerLayout;
        this.tabSwitcherInclude = tabSwitcherInclude;
        this.searchInclude = searchInclude;
        this.searchContainer = searchContainer;
        this.layoutTabsLeft = layoutTabsLeft;
        this.layoutTabsRight = layoutTabsRight;
        this.leftDrawer = leftDrawer;
        this.rightDrawer = rightDrawer;
        this.tabViewContainerOne = tabViewContainerOne;
        this.tabViewContainerTwo = tabViewContainerTwo;
        this.toolbarInclude = toolbarInclude;
        this.toolbarContainer = toolbarContainer;
        this.tabSwitcherContainer = tabSwitcherContainer;
    }
}
