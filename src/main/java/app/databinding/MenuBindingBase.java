/*
 * Holds final references to nineteen views of the main menu layout: three LinearLayout containers,
 * a scroll view, ten text items and five image buttons. The constructor passes 0 and the root to
 * the g_2 constructor and copies each argument into the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.g_2;

public abstract class MenuBindingBase extends g_2 {
    public static final int BASE_FLAGS = 0;
    public final ImageButton backButton;
    public final ImageButton bookmarkButton;
    public final ImageButton forwardButton;
    public final ImageButton homeButton;
    public final LinearLayout header;
    public final LinearLayout layoutMenuItems;
    public final LinearLayout layoutMenuItemsContainer;
    public final TextView menuItemBookmarks;
    public final TextView menuItemDownloads;
    public final TextView menuItemExit;
    public final TextView menuItemHistory;
    public final TextView menuItemIncognito;
    public final TextView menuItemNewTab;
    public final TextView menuItemOptions;
    public final TextView menuItemSessions;
    public final TextView menuItemSettings;
    public final TextView menuItemWebPage;
    public final ImageButton reloadButton;
    public final ScrollView scrollViewItems;

    /**
     * Filled positionally by MainMenuBinding, so swapping two parameters of the same type would
     * still compile yet put views in the wrong fields; keep this order in step with that call.
     */
    public MenuBindingBase(Object _bindingComponent, View _root, LinearLayout header, LinearLayout layoutMenuItems, LinearLayout layoutMenuItemsContainer, TextView menuItemBookmarks, TextView menuItemDownloads, TextView menuItemExit, TextView menuItemHistory, TextView menuItemIncognito, TextView menuItemNewTab, TextView menuItemOptions, TextView menuItemSessions, TextView menuItemSettings, TextView menuItemWebPage, ImageButton backButton, ImageButton bookmarkButton, ImageButton forwardButton, ImageButton homeButton, ImageButton reloadButton, ScrollView scrollViewItems) {
        super(0, _root, _bindingComponent);
        this.header = header;
        this.layoutMenuItems = layoutMenuItems;
        this.layoutMenuItemsContainer = layoutMenuItemsContainer;
        this.menuItemBookmarks = menuItemBookmarks;
        this.menuItemDownloads = menuItemDownloads;
        this.menuItemExit = menuItemExit;
        this.menuItemHistory = menuItemHistory;
        this.menuItemIncognito = menuItemIncognito;
        this.menuItemNewTab = menuItemNewTab;
        this.menuItemOptions = menuItemOptions;
        this.menuItemSessions = menuItemSessions;
        this.menuItemSettings = menuItemSettings;
        this.menuItemWebPage = menuItemWebPage;
        this.backButton = backButton;
        this.bookmarkButton = bookmarkButton;
        this.forwardButton = forwardButton;
        this.homeButton = homeButton;
        this.reloadButton = reloadButton;
        this.scrollViewItems = scrollViewItems;
    }
}
