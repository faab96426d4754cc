/*
 * Binds the search bar layout with its SSL status icon. The private constructor casts slot 2 to
 * the search view, slot 1 to the status icon and slot 0 to the container, whose tag it clears. A
 * dirty-flag word under the object lock tracks a pending rebind, and executeBindings only resets
 * it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2.ViewDataBinding;

import com.talrefen.adblockplusvpn.R;
import com.talrefen.adblockplusvpn.view.SearchView;
import com.talrefen.adblockplusvpn.widget.ImageView;

public final class SearchSslBinding extends SearchBarBaseBinding {
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		VIEW_IDS.put(R.id.search_ssl_status, 1);
		VIEW_IDS.put(R.id.search, 2);
	}

	/**
	 * Starts at -1, with all bits set, so hasPendingBindings is already true before invalidateAll
	 * first runs.
	 */
	public long mDirtyFlags = -1L;

	public SearchSslBinding(final View root) {
		this(root, ViewDataBinding.j0(root, 3, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private SearchSslBinding(final View root, final Object[] bindings) {
		super(
			null,
			root,
			(SearchView)bindings[2],
			(ImageView)bindings[1]);

		final ConstraintLayout container = (ConstraintLayout)bindings[0];

		container.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0L;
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
