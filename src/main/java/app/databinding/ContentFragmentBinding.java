/*
 * Wraps a layout made of one FragmentContainerView and tracks pending work in dirtyFlags: h0 marks
 * it as 1 and calls k0, f0 reports any nonzero value, and c0 only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.g_2;
import androidx.fragment.app.FragmentContainerView;

import com.talrefen.adblockplusvpn.R;

public final class ContentFragmentBinding extends FragmentHostBindingBase {
    /**
     * Begins at -1, but the constructor's h0 call sets it to 1 before returning.
     */
    public long dirtyFlags = -1;

    public ContentFragmentBinding(View view) {
        // One slot is requested with no id map, and slot 0 must be a FragmentContainerView or the
        // cast throws ClassCastException.
        super(view,
                (FragmentContainerView) g_2.j0(view, 1, null, null)[0],
                null);
        ((FragmentContainerView) container).setTag(null);
        view.setTag(R.id.dataBinding, this);
        h0();
    }

    @Override
    public final void c0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        k0();
    }
}
