/*
 * Holds the toolbar's six image buttons, a TabCountView and a nested SearchBarBaseBinding for the
 * included search layout, all final. Unlike the other base classes in this package, it passes 1
 * rather than 0 as the first g_2 constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.g_2;

import com.talrefen.adblockplusvpn.icon.TabCountView;

public abstract class ToolbarBindingBase extends g_2 {
    public static final int BASE_FLAGS = 0;
    /**
     * A binding object rather than a view; ToolbarSearchBinding drives its h0, f0 and d0 from its
     * own methods.
     */
    public final SearchBarBaseBinding searchLayout;
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ImageButton menuButton;
    public final ImageButton reloadButton;
    public final ImageButton vpnButton;
    public final ImageButton homeButton;
    public final TabCountView tabCountView;

    public ToolbarBindingBase(Object _bindingComponent, View _root, SearchBarBaseBinding searchLayout, ImageButton backButton, ImageButton forwardButton, ImageButton menuButton, ImageButton reloadButton, ImageButton vpnButton, ImageButton homeButton, TabCountView tabCountView) {
        super(1, _root, _bindingComponent);
        this.searchLayout = searchLayout;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.menuButton = menuButton;
        this.reloadButton = reloadButton;
        this.vpnButton = vpnButton;
        this.homeButton = homeButton;
        this.tabCountView = tabCountView;
    }
}
