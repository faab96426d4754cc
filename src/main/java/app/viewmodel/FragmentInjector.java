package app.viewmodel;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The fragment component that fills the settings fragments' fields.
 */
public interface FragmentInjector extends FragmentComponent {
    /** The fragment component of a fragment attached to one of the app's activities. */
    static Object of(Fragment fragment) {
        return new FragmentComponentManager(fragment).generatedComponent();
    }
}
