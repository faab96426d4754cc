/*
 * Binds a text item layout with a title and a secondary line. The private constructor reads both
 * texts and the container from the slots, clears the container's tag and stores itself on the root
 * under R.id.dataBinding. A dirty-flag word, starting at -1 and set to 1 on construction, marks a
 * pending rebind until executeBindings sets it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.g_2.ViewDataBinding;

import com.talrefen.adblockplusvpn.R;

public final class TextItemBinding extends TextItemBaseBinding {
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		VIEW_IDS.put(R.id.title_text, 1);
		VIEW_IDS.put(R.id.secondary_text, 2);
	}

	public long mDirtyFlags = -1L;

	public TextItemBinding(final View root) {
		this(root, ViewDataBinding.j0(root, 3, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private TextItemBinding(final View root, final Object[] bindings) {
		super(null, root);

		final TextView secondaryText = (TextView)bindings[2];
		final TextView titleText = (TextView)bindings[1];

		final LinearLayout container = (LinearLayout)bindings[0];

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
		// The flag is written first, so hasPendingBindings already reports true by the time
		// requestRebind is called.
		synchronized(this) {
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}
}
