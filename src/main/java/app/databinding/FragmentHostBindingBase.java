/*
 * Keeps one final container reference typed as plain View, so subclasses can pass a
 * FragmentContainerView or a TextView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.g_2;

public abstract class FragmentHostBindingBase extends g_2 {
    public final View container;

    public FragmentHostBindingBase(View _root, View container, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.container = container;
    }
}
