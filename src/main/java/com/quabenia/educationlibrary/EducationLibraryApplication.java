package com.quabenia.educationlibrary;

import android.app.Application;

import com.razorpay.Checkout;

import unnamed.ActivityTracker;
import unnamed.AnimationCache;
import unnamed.AppComponent;
import unnamed.ComponentManager;
import unnamed.ComponentSupplier;
import unnamed.CoroutineBuilders;
import unnamed.FocusPresenceJob;
import unnamed.GeneratedComponentManager;
import unnamed.KotlinChecks;
import unnamed.RepositoryPair;
import unnamed.SingletonComponentImpl;

/** Application entry point. Builds the application-level component and injects from it. */
public final class EducationLibraryApplication extends Application implements GeneratedComponentManager {

    public RepositoryPair focusPresence;
    public boolean injected = false;
    public final ComponentManager componentManager = new ComponentManager(new ComponentSupplier(this, (byte) 17));

    /** Injects the application's dependencies once, then runs the platform onCreate. */
    public final void injectAndCreate() {
        // The flag makes injection happen at most once, even if this runs again; super.onCreate
        // still runs on every call.
        if (!injected) {
            injected = true;
            // Injection must finish before onCreate reads focusPresence below.
            focusPresence = (RepositoryPair) ((SingletonComponentImpl) (AppComponent) componentManager.generatedComponent()).focusPresenceProvider.get();
        }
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
        final RepositoryPair focusPresence = this.focusPresence;
        if (focusPresence == null) {
            // Fails fast if injection left focusPresence unset, instead of launching the job on
            // null.
            KotlinChecks.throwUninitializedProperty("focusPresence");
            throw null;
        }
        // Starts the presence job only once.
        if (!focusPresence.started) {
            // The flag is set before launching, so a later onCreate sees it and does not start a
            // second job.
            focusPresence.started = true;
            CoroutineBuilders.launch(focusPresence.scope, null, new FocusPresenceJob((byte) 0, null, focusPresence), 3);
        }
        new AnimationCache(this).start();
        Checkout.preload(getApplicationContext());
    }
}
