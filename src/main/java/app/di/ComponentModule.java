/*
 * The activity-level component. It keeps the application component and the retained component that
 * built it, and passes both on. Hilt's activity entry points read the view-model factory here.
 * Settings fragments get their injector from fragmentComponentBuilder, which hands on the same
 * three components, so fragment fields are filled from the singletons shared app-wide.
 */
package app.di;

import app.browser2.IncognitoComponent;
import app.browser2.MainComponent;
import app.browser2.ReadingActivityInjector;
import app.browser2.SettingsActivityInjector;
import app.browser2.SplashActivityInjector;
import app.browser2.WebBrowserComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.Collections;

/**
 * The activity component: every activity's injector reaches the singletons through it. The app
 * has no Hilt view models, so the view-model factory only hands on to the default one.
 */
public final class ComponentModule implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, IncognitoComponent, MainComponent,
        WebBrowserComponent, ReadingActivityInjector, SettingsActivityInjector, SplashActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    /**
     * This is the same ApplicationComponent instance every activity component uses, so its
     * DoubleCheck bindings stay shared.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * This is the retained scope of the activity being injected; it survives configuration
     * changes, while this component does not.
     */
    public final RetainedComponent retainedComponent;

    public ComponentModule(ApplicationComponent applicationComponent, RetainedComponent retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // An empty key map means no view model is marked for Hilt injection. The null leaves every
        // creation to the delegate factory that Hilt passes in.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptyMap(), null);
    }

    /** The settings fragments' component, which fills their fields from the singletons. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment passed in is ignored.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                // A new injector is made on each build, with no caching.
                return new SettingsFragmentInjector(applicationComponent, retainedComponent, ComponentModule.this);
            }
        };
    }
}
