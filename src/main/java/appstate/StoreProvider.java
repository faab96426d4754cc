package appstate;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Each call goes back to the activity instead of caching, so the result reflects the activity at
 * that moment.
 */
public final class StoreProvider extends c7.h_2 implements b7.a_2 {

    public final int index;
    public final ComponentActivity activity;

    public StoreProvider(ComponentActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    // Supplies the view model factory (index 0) or the view model store
    @Override // b7.a_2
    public final Object c() {
        int index = this.index;
        ComponentActivity componentActivity = this.activity;
        switch (index) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            // Every index other than 0, including negatives, returns the store.
            default:
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                return viewModelStore;
        }
    }
}
