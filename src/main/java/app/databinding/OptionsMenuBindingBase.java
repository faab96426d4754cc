/*
 * Holds final references to twenty views of the options menu layout: three LinearLayout
 * containers, a scroll view, three check boxes, nine text items and four image buttons. The
 * constructor passes 0 and the root to the g_2 constructor and copies each argument into the field
 * of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.g_2;

public abstract class OptionsMenuBindingBase extends g_2 {
    public static final int BASE_FLAGS = 0;
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ImageButton homeButton;
    public final LinearLayout header;
    public final LinearLayout layoutMenuItems;
    public final LinearLayout layoutMenuItemsContainer;
    /**
     * Typed CheckBox rather than TextView, so callers can read or set checked state without a
     * cast.
     */
    public final CheckBox menuItemAdBlock;
    public final TextView menuItemAddBookmark;
    public final TextView menuItemAddToHome;
    public final CheckBox menuItemDarkMode;
    public final CheckBox menuItemDesktopMode;
    public final TextView menuItemFind;
    public final TextView menuItemMainMenu;
    public final TextView menuItemPageHistory;
    public final TextView menuItemPrint;
    public final TextView menuItemReaderMode;
    public final TextView menuItemShare;
    public final TextView menuItemTranslate;
    public final ImageButton reloadButton;
    public final ScrollView scrollViewItems;

    /**
     * Filled positionally by OptionsMenuBinding; swapping two parameters of the same type would
     * compile yet bind the wrong views, so keep the order in step with that call.
     */
    public OptionsMenuBindingBase(Object _bindingComponent, View _root, LinearLayout header, LinearLayout layoutMenuItems, LinearLayout layoutMenuItemsContainer, CheckBox menuItemAdBlock, TextView menuItemAddBookmark, TextView menuItemAddToHome, CheckBox menuItemDarkMode, CheckBox menuItemDesktopMode, TextView menuItemFind, TextView menuItemMainMenu, TextView menuItemPageHistory, TextView menuItemPrint, TextView menuItemReaderMode, TextView menuItemShare, TextView menuItemTranslate, ImageButton backButton, ImageButton forwardButton, ImageButton homeButton, ImageButton reloadButton, ScrollView scrollViewItems) {
        super(0, _root, _bindingComponent);
        this.header = header;
        this.layoutMenuItems = layoutMenuItems;
        this.layoutMenuItemsContainer = layoutMenuItemsContainer;
        this.menuItemAdBlock = menuItemAdBlock;
        this.menuItemAddBookmark = menuItemAddBookmark;
        this.menuItemAddToHome = menuItemAddToHome;
        this.menuItemDarkMode = menuItemDarkMode;
        this.menuItemDesktopMode = menuItemDesktopMode;
        this.menuItemFind = menuItemFind;
        this.menuItemMainMenu = menuItemMainMenu;
        this.menuItemPageHistory = menuItemPageHistory;
        this.menuItemPrint = menuItemPrint;
        this.menuItemReaderMode = menuItemReaderMode;
        this.menuItemShare = menuItemShare;
        this.menuItemTranslate = menuItemTranslate;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.homeButton = homeButton;
        this.reloadButton = reloadButton;
        this.scrollViewItems = scrollViewItems;
    }
}
