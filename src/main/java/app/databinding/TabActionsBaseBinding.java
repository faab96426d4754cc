/*
 * Abstract base for the tab actions panel. It holds five action buttons and the tab list as final
 * fields, plus a mutable tabActionHandler that the subclass reads each time one of the buttons is
 * clicked. It passes 0 and the root view up to g_2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import tabs.TabActionHandler;

public abstract class TabActionsBaseBinding extends g_2 {

    public static final int NONE = 0;

    public final ImageButton closeOthersButton;

    public final ImageButton newTabButton;

    public final ImageButton restoreAllButton;

    public final ImageButton restoreTabButton;

    public final RecyclerView tabsList;

    public final ImageButton sessionsButton;

    /**
     * Neither final nor set in this class; while it is null, the subclass ignores every button
     * click.
     */
    public TabActionHandler tabActionHandler;

    public TabActionsBaseBinding(Object obj, View view, ImageButton closeOthersButton, ImageButton newTabButton, ImageButton restoreAllButton, ImageButton restoreTabButton, ImageButton sessionsButton, RecyclerView tabsList) {
        super(0, view, obj);
        this.closeOthersButton = closeOthersButton;
        this.newTabButton = newTabButton;
        this.restoreAllButton = restoreAllButton;
        this.restoreTabButton = restoreTabButton;
        this.sessionsButton = sessionsButton;
        this.tabsList = tabsList;
    }
}
