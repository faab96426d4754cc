/*
 * Supplies Hilt with the application component, built from the target application and an AppModule
 * that carries this supplier's index.
 */
package app.di;

import android.app.Application;

import app.adblock.AppModule;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The app's component supplier; index 9 builds the application component of the given app.
 */
public final class AppComponentSupplier implements ComponentSupplier {
    public final Object target;
    public final int index;

    public AppComponentSupplier(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public Object get() {
        // Each call builds a new component. If the target is not an Application, the cast throws
        // ClassCastException.
        return new ApplicationComponent(new ApplicationContextModule((Application) target), new AppModule(index));
    }
}
