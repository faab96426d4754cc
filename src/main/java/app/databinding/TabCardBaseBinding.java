/*
 * Base for a tab card binding that holds a delete control, an edit icon and the card view. Two
 * constructors fill the same fields: one takes a FrameLayout and the app's own ImageView, the
 * other takes two ImageButtons. The fields therefore use the wider types View and android
 * ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.g_2.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TabCardBaseBinding extends ViewDataBinding {
	public TabCardBaseBinding(final Object component, final View root, final FrameLayout deleteButton, final com.talrefen.adblockplusvpn.widget.ImageView editButton, final MaterialCardView cardView) {
		super(0, root, component);

		this.deleteButton = deleteButton;
		this.editButton = editButton;
		this.cardView = cardView;
	}

	public TabCardBaseBinding(final Object component, final View root, final ImageButton close, final ImageButton edit, final MaterialCardView cardView) {
		super(0, root, component);

		this.deleteButton = close;
		this.editButton = edit;
		this.cardView = cardView;
	}

	public final View deleteButton;

	public final ImageView editButton;

	public final MaterialCardView cardView;
}
