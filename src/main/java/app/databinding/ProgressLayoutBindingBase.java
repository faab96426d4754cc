/*
 * Keeps final references to a progress bar, a FrameLayout, the app's own toolbar LinearLayout and
 * a plain android LinearLayout root, passing 0 and the root to the g_2 constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.g_2;

import com.talrefen.adblockplusvpn.view.ProgressBar;
import com.talrefen.adblockplusvpn.widget.LinearLayout;

public abstract class ProgressLayoutBindingBase extends g_2 {
    public final ProgressBar progressView;
    public final FrameLayout tabBarContainer;
    /**
     * Two LinearLayout types meet here: toolbar uses the imported app widget class, so rootLayout
     * must spell out android.widget.LinearLayout.
     */
    public final LinearLayout toolbar;
    public final android.widget.LinearLayout rootLayout;

    public ProgressLayoutBindingBase(Object _bindingComponent, View _root
            , ProgressBar progressView
            , FrameLayout tabBarContainer
            , LinearLayout toolbar
            , android.widget.LinearLayout rootLayout
    ) {
        super(0, _root, _bindingComponent);
        this.progressView = progressView;
        this.tabBarContainer = tabBarContainer;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }
}
