/*
 * Sits between the application component and each activity component. Hilt builds one per retained
 * activity scope through ApplicationComponent.retainedComponentBuilder. It then asks it for
 * activity components and for the lifecycle that ends with the scope. Activity components built
 * here all share this retained component and the application component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * The component that outlives configuration changes of one activity; it builds that activity's
 * ComponentModule.
 */
public final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public final ApplicationComponent applicationComponent;
    /**
     * There is one lifecycle per retained component, created with it and returned on every
     * request.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is ignored; each built component depends only on this scope and the
                // application component.
                return this;
            }

            @Override
            public ComponentModule build() {
                // Every build returns a new ComponentModule, for example after each configuration
                // change, while the two components passed in stay the same.
                return new ComponentModule(applicationComponent, RetainedComponent.this);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
