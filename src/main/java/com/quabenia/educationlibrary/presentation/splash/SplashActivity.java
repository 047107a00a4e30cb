/*
 * Launch activity that shows the system splash screen, keeps it visible while its keep-on-screen
 * condition holds, and starts a lifecycle-scoped coroutine after creation. It also joins Hilt's
 * activity component. A context-available listener is registered in the constructor. The component
 * manager is created lazily under a lock. The saved-state handle holder is set up after
 * super.onCreate and cleared on destroy. The splash view model is built on first access through
 * ViewModelLazy.
 */
package com.quabenia.educationlibrary.presentation.splash;

import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.BaseActivity;
import unnamed.ContextListener;
import unnamed.ContinuationLambda;
import unnamed.KeepOnScreenCondition;
import unnamed.SplashViewModel;
import unnamed.ViewModelLambda;

public final class SplashActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in getComponentManager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    /**
     * Set only when the application is a component holder and stays null otherwise, which is why
     * onDestroy checks it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModelDelegate;
    public boolean fromSavedState;

    public SplashActivity() {
        // Registered in the constructor so it is in place before onCreate dispatches the
        // context-available event.
        addOnContextAvailableListener(new ContextListener(this, (byte) 4));
        ViewModelLambda factoryProducer = new ViewModelLambda(this, (byte) 0);
        // Building SplashViewModel is deferred until first access; the three lambdas supply the
        // store, the factory and the creation extras, in that argument order.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelLambda(this, (byte) 1), factoryProducer, new ViewModelLambda(this, (byte) 2));
        this.fromSavedState = true;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // API 31 and later use the platform splash screen implementation. The splash screen is
        // installed before setupOnCreate calls super.onCreate, which the splash screen API
        // requires.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        splashScreen.setKeepOnScreenCondition(new KeepOnScreenCondition(this));
        setupOnCreate(bundle);
        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContinuationLambda((byte) 6, null, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The saved-state handle holder is cleared only after super.onDestroy has finished.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check avoids the monitor once the manager exists; the locked recheck stops
        // two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    public final void setupOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a component holder, so savedStateHandleHolder stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet. The activity's default extras are
            // supplied so saved-state handles can be built for its view models.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
