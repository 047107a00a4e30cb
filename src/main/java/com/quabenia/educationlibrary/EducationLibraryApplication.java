/*
 * Starts the app's shared services when the process starts. onCreate first injects once through
 * injectAndCreate, which reads a FocusPresence from the component's first provider before the
 * platform onCreate runs. It then registers the activity tracker, launches the presence coroutine
 * on the presence's own scope, starts an AnimationCache and preloads Checkout. focusPresence must
 * be set by injection before onCreate reads it.
 */
package com.quabenia.educationlibrary;

import android.app.Application;

import com.razorpay.Checkout;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActivityTracker;
import unnamed.AnimationCache;
import unnamed.ComponentSupplier;
import unnamed.ContinuationLambda;
import unnamed.FocusPresence;
import unnamed.ServiceLocator;

/** Application entry point. Builds the application-level component and injects from it. */
public final class EducationLibraryApplication extends Application implements GeneratedComponentManager<Object> {

    public FocusPresence focusPresence;
    /**
     * Guards injection so that repeated calls to injectAndCreate build the component and read the
     * provider only once.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(this, (byte) 17));

    /** Injects the application's dependencies once, then runs the platform onCreate. */
    public final void injectAndCreate() {
        if (!injected) {
            injected = true;
            focusPresence = (FocusPresence) ((ServiceLocator) componentManager.generatedComponent()).provider0.get();
        }
        // The platform onCreate runs on every call, after injection has happened.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        injectAndCreate();
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        final FocusPresence focusPresence = this.focusPresence;
        // If injection never set the field, this throws the uninitialized-property exception, so
        // the throw null below is never reached.
        if (focusPresence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("focusPresence");
            throw null;
        }
        // Starts the presence job only once.
        if (!focusPresence.started) {
            // The flag is set before the launch, so any later pass through here skips starting a
            // second job.
            focusPresence.started = true;
            BuildersKt.launch(focusPresence.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContinuationLambda((byte) 0, null, focusPresence));
        }
        new AnimationCache(this).start();
        // Preloading uses the application context, so it is not tied to any activity.
        Checkout.preload(getApplicationContext());
    }
}
