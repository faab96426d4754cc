/*
 * Binds a slider list item. The private constructor hands the slider at slot 3 and the summary
 * text at slot 2 to ItemBaseBinding, clears the container's tag at slot 0 and stores itself on the
 * root under R.id.dataBinding. The dirty flag is set to 1 on construction and reset to 0 by
 * executeBindings, which binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.g_2.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.talrefen.adblockplusvpn.R;

public final class SliderItemBinding extends ItemBaseBinding {
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		// The title and summary use the platform's android.R IDs, while the slider and its value
		// label use app IDs.
		VIEW_IDS.put(android.R.id.title, 1);
		VIEW_IDS.put(android.R.id.summary, 2);
		VIEW_IDS.put(R.id.slider, 3);
		VIEW_IDS.put(R.id.seekbar_value, 4);
	}

	public long mDirtyFlags = -1L;

	public SliderItemBinding(final View root) {
		this(root, ViewDataBinding.j0(root, 5, null, VIEW_IDS));
	}

	// Receives the views mapped once by the public constructor
	private SliderItemBinding(final View root, final Object[] bindings) {
		super(null, root, (Slider)bindings[3], (TextView)bindings[2]);

		final TextView seekbarValue = (TextView)bindings[4];
		final TextView title = (TextView)bindings[1];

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
		synchronized(this) {
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}
}
