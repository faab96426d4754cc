/*
 * Zero-argument function bound to an activity that supplies what a ViewModelProvider needs for
 * that activity. Index 0 returns the activity's default view model factory, and every other index
 * returns its ViewModelStore, so two instances with different indices cover both lookups.
 */
package appstate;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class StoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final ComponentActivity activity;

    public StoreProvider(ComponentActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    // Supplies the view model factory (index 0) or the view model store
    @Override
    public final Object invoke() {
        int index = this.index;
        ComponentActivity componentActivity = this.activity;
        switch (index) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            default:
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                return viewModelStore;
        }
    }
}
