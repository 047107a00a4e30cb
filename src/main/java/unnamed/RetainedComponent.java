/*
 * Hilt activity-retained component that holds the singleton ServiceLocator and the saved-state
 * holder and exposes one retained lifecycle. It hands out builders that create a ViewModelGraph
 * for each activity, passing itself as the parent so every activity graph reaches the same
 * retained state.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-retained component: lives as long as the activity across configuration changes and
 * builds the component of each activity instance.
 */
public final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Passed into every ViewModelGraph that these builders create.
     */
    public final ServiceLocator singleton;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /** Cleared by ActivityRetainedComponentManager when the retained view model is cleared. */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponent(ServiceLocator singleton, SavedStateHandleHolder savedStateHandleHolder) {
        this.singleton = singleton;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the same lifecycle object on every call, so anything registered through it stays
        // tied to this component.
        return lifecycle;
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Captures the component because inside the anonymous builder, this refers to the builder,
        // not the component.
        final RetainedComponent retained = this;
        return new ActivityComponentBuilder() {
            // Filled in by activity() before build(); if build() runs without it, ViewModelGraph
            // receives null.
            public Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Every build() creates a new ViewModelGraph, and a reused builder uses the last
                // activity it was given.
                return new ViewModelGraph(retained.singleton, retained, activity);
            }
        };
    }
}
