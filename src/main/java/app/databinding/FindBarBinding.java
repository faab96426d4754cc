/*
 * Binds the find bar layout. A static table pairs four view IDs with slot numbers. The private
 * constructor casts the slots into the base fields and clears the app bar's tag. A dirty-flag
 * word, guarded by this object's lock, records whether a rebind is pending; here executeBindings
 * sets no view data and only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.appbar.AppBarLayout;
import com.talrefen.adblockplusvpn.R;

import androidx.databinding.g_2.ViewDataBinding;

public final class FindBarBinding extends FindBarBaseBinding {
	/**
	 * Slots 1 to 4 match the indices the private constructor reads; slot 0, the app bar, has no
	 * entry here.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		VIEW_IDS.put(R.id.search_query, 1);
		VIEW_IDS.put(R.id.button_back, 2);
		VIEW_IDS.put(R.id.button_next, 3);
		VIEW_IDS.put(R.id.button_quit, 4);
	}

	/**
	 * -1 has every bit set, so the binding counts as pending until the constructor lowers the
	 * value to 1.
	 */
	public long mDirtyFlags = -1L;

	public FindBarBinding(final View root) {
		this(root, ViewDataBinding.j0(root, 5, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private FindBarBinding(final View root, final Object[] bindings) {
		super(
			null,
			root,
			(ImageButton)bindings[2],
			(ImageButton)bindings[3],
			(ImageButton)bindings[4],
			(AppBarLayout)bindings[0],
			(EditText)bindings[1]);

		this.appBar.setTag(null);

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
