/*
 * Holds the five views of a find bar (back, next and quit buttons, the app bar and the query
 * field) as final fields, set once by this constructor from the values a subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.g_2.ViewDataBinding;

public abstract class FindBarBaseBinding extends ViewDataBinding {
	/**
	 * Arguments are stored as given; a null view here stays null in its field.
	 */
	public FindBarBaseBinding(final Object component, final View root, final ImageButton back, final ImageButton next, final ImageButton quit, final AppBarLayout appBar, final EditText searchQuery) {
		super(0, root, component);

		this.buttonBack = back;
		this.buttonNext = next;
		this.buttonQuit = quit;
		this.appBar = appBar;
		this.searchQuery = searchQuery;
	}

	public final ImageButton buttonBack;

	public final ImageButton buttonNext;

	public final ImageButton buttonQuit;

	public final AppBarLayout appBar;

	public final EditText searchQuery;
}
