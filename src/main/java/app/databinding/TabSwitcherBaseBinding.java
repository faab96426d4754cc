/*
 * Abstract base for the tab switcher. It holds a LinearLayout named actionButtons, five action
 * buttons and the tab list as final fields, plus a mutable tabActionHandler that the subclass
 * reads on each button click. It passes 0 and the root view up to g_2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import tabs.TabActionHandler;

public abstract class TabSwitcherBaseBinding extends g_2 {

    public static final int NONE = 0;

    /**
     * This field has no counterpart in TabActionsBaseBinding; the subclass fills it from slot 7.
     */
    public final LinearLayout actionButtons;

    public final ImageButton closeOthersButton;

    public final ImageButton newTabButton;

    public final ImageButton restoreAllButton;

    public final ImageButton restoreTabButton;

    public final ImageButton sessionsButton;

    public final RecyclerView tabsList;

    /**
     * Assigned from outside this class; while it is null, the subclass ignores button clicks.
     */
    public TabActionHandler tabActionHandler;

    public TabSwitcherBaseBinding(Object obj, View view, LinearLayout actionButtons, ImageButton closeOthersButton, ImageButton newTabButton, ImageButton restoreAllButton, ImageButton restoreTabButton, ImageButton sessionsButton, RecyclerView tabsList) {
        super(0, view, obj);
        this.actionButtons = actionButtons;
        this.closeOthersButton = closeOthersButton;
        this.newTabButton = newTabButton;
        this.restoreAllButton = restoreAllButton;
        this.restoreTabButton = restoreTabButton;
        this.sessionsButton = sessionsButton;
        this.tabsList = tabsList;
    }
}
