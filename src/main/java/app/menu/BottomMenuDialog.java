/*
 * A focusable popup that wraps its content and is inflated from the page menu layout. It picks up
 * the activity's settings and ad-block controller. Each menu entry's click runs a MenuItemAction
 * keyed by that entry's position. show() hands preparing and displaying the menu to a runnable
 * with index 1.
 */
package app.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;

import adblock.AdBlockController;
import app.browser2.MenuItemAction;
import app.browser2.WebBrowserActionRunnable;
import app.databinding.OptionsMenuBinding;

import app.settings.AdBlockSettings;

/**
 * The page options menu: a popup next to the toolbar's menu button whose entries act on the page
 * on screen.
 */
public final class BottomMenuDialog extends PopupWindow {
    public final WebBrowserActivity activity;
    public final OptionsMenuBinding iBinding;
    public final AdBlockSettings userPreferences;
    public final AdBlockController adBlocker;

    public BottomMenuDialog(WebBrowserActivity activity) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        // Inflated with no parent and not attached, so the popup becomes the view's only
        // container.
        iBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.menu_web_page, null, false);
        setContentView(iBinding.getRoot());
        // Focus lets the popup take key events, so the back key can close it.
        setFocusable(true);
        userPreferences = activity.settings;
        adBlocker = activity.adBlockController;
        // The position in this array is the index passed to MenuItemAction. For example, 0 is dark
        // mode and 3 is reload. Reordering entries changes which action each one runs.
        View[] entries = {iBinding.menuItemDarkMode, iBinding.menuItemAdBlock, iBinding.menuItemTranslate,
                iBinding.reloadButton, iBinding.homeButton, iBinding.forwardButton, iBinding.backButton,
                iBinding.menuItemMainMenu, iBinding.menuItemPageHistory, iBinding.menuItemShare,
                iBinding.menuItemAddBookmark, iBinding.menuItemFind, iBinding.menuItemPrint,
                iBinding.menuItemAddToHome, iBinding.menuItemReaderMode, iBinding.menuItemDesktopMode};
        for (int i = 0; i < entries.length; i++) {
            // One action object is built per entry here, not on each click.
            MenuItemAction action = new MenuItemAction(this, activity, i);
            entries[i].setOnClickListener(v -> action.invoke());
        }
    }

    /** Prepares the entries for the page on screen and shows the menu. */
    public void show() {
        // This method itself calls neither showAsDropDown nor showAtLocation; the runnable does
        // that work.
        new WebBrowserActionRunnable(activity, 1).run();
    }
}
