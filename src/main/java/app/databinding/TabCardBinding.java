/*
 * Binds a tab card that has name and tab-count texts and gives its delete and edit buttons
 * tooltips. The private constructor passes two ImageButtons, so the base's ImageButton constructor
 * is chosen. It then clears the tags of both buttons and the card and stores itself on the root.
 * executeBindings clears the flag word under the lock and sets both tooltips when bit 1 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.g_2.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.talrefen.adblockplusvpn.R;

import util.TooltipHelper;

public final class TabCardBinding extends TabCardBaseBinding {
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		VIEW_IDS.put(R.id.text_name, 3);
		VIEW_IDS.put(R.id.text_tab_count, 4);
	}

	public long mDirtyFlags = -1L;

	public TabCardBinding(final View root) {
		this(root, ViewDataBinding.j0(root, 5, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private TabCardBinding(final View root, final Object[] bindings) {
		super(
			null,
			root,
			(ImageButton)bindings[2],
			(ImageButton)bindings[1],
			(MaterialCardView)bindings[0]);

		final TextView nameText = (TextView)bindings[3];
		final TextView tabCountText = (TextView)bindings[4];

		final ImageButton deleteButton = (ImageButton)bindings[2];
		final ImageButton editButton = (ImageButton)bindings[1];
		final MaterialCardView cardView = (MaterialCardView)bindings[0];

		deleteButton.setTag(null);
		editButton.setTag(null);
		cardView.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		final long flags;
		synchronized(this) {
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		if((flags & 1L) != 0L) {
			// The casts back to ImageButton hold because this class fills both fields with
			// ImageButtons on its only construction path; only the base fields are typed more
			// broadly.
			TooltipHelper.setTooltip((ImageButton)this.deleteButton, R.string.action_delete, (ImageButton)this.deleteButton);
			TooltipHelper.setTooltip((ImageButton)this.editButton, R.string.action_edit, (ImageButton)this.editButton);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}
}
