/*
 * Holds three floating action buttons and their LinearLayout container as final fields, set once
 * by the constructor, which passes 0 and the root view to the g_2 constructor; TabSwitcherBinding
 * fills them from its binding array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.g_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabBarBindingBase extends g_2 {
    public final FloatingActionButton fabBackward;
    public final LinearLayout fabContainer;
    public final FloatingActionButton fabForward;
    public final FloatingActionButton fabClose;

    public FabBarBindingBase(Object _bindingComponent, View _root, FloatingActionButton fabBackward, LinearLayout fabContainer, FloatingActionButton fabForward, FloatingActionButton fabClose) {
        super(0, _root, _bindingComponent);
        this.fabBackward = fabBackward;
        this.fabContainer = fabContainer;
        this.fabForward = fabForward;
        this.fabClose = fabClose;
    }
}
