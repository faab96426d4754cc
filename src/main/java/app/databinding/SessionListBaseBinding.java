/*
 * Base binding for the session list screen, holding its edit, new and save buttons, the sessions
 * recycler and the toolbar as final fields. Its static inflate builds the session_list layout
 * through DataBindingUtil and returns the binding typed as this base class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.g_2.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.talrefen.adblockplusvpn.R;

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

	public static final int NO_FLAG;

	static {
		NO_FLAG = 0;
	}

	/**
	 * The null parent and the false attach flag leave the new view detached, so the caller must
	 * add the binding's root view to a parent itself.
	 */
	public static SessionListBaseBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.session_list, null, false);
	}
}
