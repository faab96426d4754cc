/*
 * Base for a text item binding that has no view fields; it only forwards the component and root
 * upward.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.g_2.ViewDataBinding;

public abstract class TextItemBaseBinding extends ViewDataBinding {
	public TextItemBaseBinding(final Object component, final View root) {
		super(0, root, component);
	}
}
