package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no views. Subclasses keep their text views local.
 */
public abstract class TextItemBaseBinding extends ViewDataBinding {
	public TextItemBaseBinding(final Object component, final View root) {
		super(0, root, component);
	}
}
