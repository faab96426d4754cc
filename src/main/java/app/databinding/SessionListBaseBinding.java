package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the session list toolbar, the recycler and its three action buttons. All are set once by
 * the subclass constructor.
 */
@SuppressWarnings("unused")
public abstract class SessionListBaseBinding extends ViewDataBinding {
	public SessionListBaseBinding(final Object component, final View root, final ImageButton edit, final ImageButton newSession, final ImageButton save, final RecyclerView sessions, final MaterialToolbar toolbar) {
		super(0, root, component);

		this.editSessionsButton = edit;
		this.newSessionButton = newSession;
		this.saveSessionButton = save;
		this.sessionsRecycler = sessions;
		this.toolbar = toolbar;
	}

	public final ImageButton editSessionsButton;

	public final ImageButton newSessionButton;

	public final ImageButton saveSessionButton;

	public final RecyclerView sessionsRecycler;

	public final MaterialToolbar toolbar;

	/**
	 * Zero flag value, assigned in the static block below.
	 */
	public static final int NO_FLAG;

	static {
		NO_FLAG = 0;
	}
}
