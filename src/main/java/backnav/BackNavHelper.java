/*
 * Static helpers for the platform predictive-back API, which exists from API 33, around a
 * DrawerLayout. They find the layout's dispatcher, adapt a Runnable into a callback, and register
 * or unregister it. Unregistering needs the same dispatcher and callback objects.
 */
package backnav;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Objects;

public abstract class BackNavHelper {
    public static OnBackInvokedDispatcher findDispatcher(DrawerLayout drawerLayout) {
        return drawerLayout.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable runnable) {
        // Fails at creation on null rather than later when back is invoked.
        Objects.requireNonNull(runnable);
        return runnable::run;
    }

    // Registers with overlay priority
    public static void registerCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
