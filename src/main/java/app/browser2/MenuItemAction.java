/*
 * Carries out one bottom-menu choice: menuAction picks the action, and runAction applies it to the
 * browser activity. Most branches dismiss the BottomMenuDialog first and then pass an action id to
 * executeAction, while back and forward keep the dialog open. invoke, the Function0 entry point,
 * runs runAction for every code and returns Unit. The dialog, activity and code are fixed at
 * construction, so each menu entry needs its own instance.
 */
package app.browser2;

import android.view.View;
import android.view.ViewGroup;

import app.menu.BottomMenuDialog;
import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.activity.WebBrowserActivity;
import com.talrefen.adblockplusvpn.settings.fragment.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int menuAction;
    public final BottomMenuDialog dialog;
    public final WebBrowserActivity activity;

    public MenuItemAction(BottomMenuDialog dialog, WebBrowserActivity activity, int menuAction) {
        super(0);
        this.menuAction = menuAction;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Codes map to actions as follows: 0 dark mode, 1 block, 2 translate, 3 reload, 4 home page, 5
     * forward, 6 back, 7 side panel, 8 history sheet, 9 share, 10 bookmark, 11 find, 12 print, 13
     * add to home screen, 14 reading mode. A new code needs its own case above default, or it
     * would toggle desktop mode.
     */
    public final void runAction() {
        int menuAction = this.menuAction;
        WebBrowserActivity activity = this.activity;
        BottomMenuDialog dialog = this.dialog;
        switch (menuAction) {
            case 0:
                {
                    dialog.dismiss();
                    // In every dismissing branch, dismiss is called before the activity acts.
                    activity.executeAction(R.id.action_toggle_dark_mode);
                    return;
                }
            case 1:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_block);
                    return;
                }
            case 2:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_translate);
                    return;
                }
            case 3:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_reload);
                    return;
                }
            case 4:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_show_homepage);
                    return;
                }
            case 5:
                {
                    // Navigation keeps the dialog open and only hides the item list
                    View menuItemsContainer = dialog.iBinding.layoutMenuItemsContainer;
                    Intrinsics.checkNotNullExpressionValue(menuItemsContainer, "iBinding.layoutMenuItemsContainer");
                    menuItemsContainer.setVisibility(View.GONE);
                    activity.executeAction(R.id.action_forward);
                    return;
                }
            case 6:
                {
                    // Back works like forward: the dialog is not dismissed, and its item list is
                    // set GONE, which also removes the list from layout.
                    View menuItemsContainer = dialog.iBinding.layoutMenuItemsContainer;
                    Intrinsics.checkNotNullExpressionValue(menuItemsContainer, "iBinding.layoutMenuItemsContainer");
                    menuItemsContainer.setVisibility(View.GONE);
                    activity.executeAction(R.id.action_back);
                    return;
                }
            case 7:
                {
                    dialog.dismiss();
                    ViewGroup.LayoutParams params = WebBrowserActivity.LAYOUT_PARAMS;
                    // The side panel is opened directly on the activity instead of through
                    // executeAction.
                    activity.openSidePanel();
                    return;
                }
            case 8:
                {
                    dialog.dismiss();
                    BottomSheetDialogFragment fragment = activity.settingsSheet;
                    // The history layout is assigned to the activity's shared settings sheet
                    // before showSheet, so it is in place when the sheet opens, and it stays set
                    // until something assigns another.
                    fragment.layoutId = R.layout.fragment_settings_page_history;
                    fragment.showSheet();
                    return;
                }
            case 9:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_share);
                    return;
                }
            case 10:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_add_bookmark);
                    return;
                }
            case 11:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_find);
                    return;
                }
            case 12:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_print);
                    return;
                }
            case 13:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_add_to_homescreen);
                    return;
                }
            case 14:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_reading_mode);
                    return;
                }
            // Any code outside 0 to 14, such as 15 or -1, lands here, so an unknown code toggles
            // desktop mode rather than doing nothing.
            default:
                {
                    dialog.dismiss();
                    activity.executeAction(R.id.action_toggle_desktop_mode);
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (menuAction) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            case 10:
                runAction();
                return unit;
            case 11:
                runAction();
                return unit;
            case 12:
                runAction();
                return unit;
            case 13:
                runAction();
                return unit;
            case 14:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
