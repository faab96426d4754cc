/*
 * Base for a search bar binding that keeps the search view and the SSL status icon as final
 * fields, set once from the values a subclass passes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.g_2.ViewDataBinding;

import com.talrefen.adblockplusvpn.view.SearchView;
import com.talrefen.adblockplusvpn.widget.ImageView;

public abstract class SearchBarBaseBinding extends ViewDataBinding {
	public SearchBarBaseBinding(final Object component, final View root, final SearchView search, final ImageView sslStatus) {
		super(0, root, component);

		this.searchView = search;
		this.sslStatus = sslStatus;
	}

	public final SearchView searchView;

	public final ImageView sslStatus;
}
