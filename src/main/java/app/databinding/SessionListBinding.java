/*
 * Binds the session list layout and gives its three buttons tooltips. The private constructor
 * fills the base fields from the slots, clears the tags on the buttons and the container, and
 * marks the binding dirty with bit 2. executeBindings reads and clears the flag word in one locked
 * step, and it attaches the edit, new-session and save tooltips only when bit 2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.g_2.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.talrefen.adblockplusvpn.R;

import util.TooltipHelper;

public final class SessionListBinding extends SessionListBaseBinding {
	/**
	 * Only the toolbar and the recycler have ID entries, at slots 4 and 5; the buttons at slots 1
	 * to 3 and the container at slot 0 have none.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		VIEW_IDS.put(R.id.toolbar, 4);
		VIEW_IDS.put(R.id.recycler_view_sessions, 5);
	}

	public long mDirtyFlags = -1L;

	public SessionListBinding(final View root) {
		this(root, ViewDataBinding.j0(root, 6, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private SessionListBinding(final View root, final Object[] bindings) {
		super(
			null,
			root,
			(ImageButton)bindings[1],
			(ImageButton)bindings[3],
			(ImageButton)bindings[2],
			(RecyclerView)bindings[5],
			(MaterialToolbar)bindings[4]);

		final ImageButton editSessionsButton = (ImageButton)bindings[1];
		final ImageButton newSessionButton = (ImageButton)bindings[3];
		final ImageButton saveSessionButton = (ImageButton)bindings[2];
		final LinearLayout container = (LinearLayout)bindings[0];

		editSessionsButton.setTag(null);
		newSessionButton.setTag(null);
		saveSessionButton.setTag(null);
		container.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	@SuppressWarnings("null")
	public final void executeBindings() {
		final long flags;
		synchronized(this) {
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Example: after invalidateAll the flags are 2, and 2 & 2 is nonzero, so the tooltips are
		// set; a second pass reads 0 and skips them.
		if((flags & 2L) != 0L) {
			TooltipHelper.setTooltip(this.editSessionsButton, R.string.action_edit_sessions, this.editSessionsButton);
			TooltipHelper.setTooltip(this.newSessionButton, R.string.action_new_session, this.newSessionButton);
			TooltipHelper.setTooltip(this.saveSessionButton, R.string.action_save_session, this.saveSessionButton);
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
			this.mDirtyFlags = 2L;
		}
		this.requestRebind();
	}
}
