package com.quabenia.educationlibrary.presentation.splash;

import android.os.Build;
import android.os.Bundle;

import unnamed.ActivityComponentManager;
import unnamed.BaseActivity;
import unnamed.BundleFactory;
import unnamed.ContextListener;
import unnamed.ContinuationLambda;
import unnamed.DefaultViewModelFactory;
import unnamed.EmptySerializers;
import unnamed.GeneratedComponent;
import unnamed.KeepOnScreenCondition;
import unnamed.LazyDelegate;
import unnamed.LazyHelpers;
import unnamed.ReflectionCompat;
import unnamed.SplashScreenApi31;
import unnamed.SplashScreenImpl;
import unnamed.SplashViewModel;
import unnamed.ViewModelLambda;

/**
 * Splash screen that stays visible while its keep-on-screen condition holds, then runs a
 * lifecycle-scoped coroutine.
 */
public final class SplashActivity extends BaseActivity implements GeneratedComponent {
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final LazyDelegate viewModelDelegate;
    public boolean fromSavedState;

    public SplashActivity() {
        addOnContextAvailableListener(new ContextListener(this, (byte) 4));
        ViewModelLambda factoryProducer = new ViewModelLambda(this, (byte) 0);
        this.viewModelDelegate = new LazyDelegate(ReflectionCompat.kotlinClass(SplashViewModel.class), new ViewModelLambda(this, (byte) 1), factoryProducer, new ViewModelLambda(this, (byte) 2));
        this.fromSavedState = true;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final DefaultViewModelFactory getDefaultViewModelProviderFactory() {
        return LazyHelpers.createActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SplashScreenImpl splashScreen;
        // API 31 and later use the platform splash screen implementation
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new SplashScreenApi31(this);
        } else {
            splashScreen = new SplashScreenImpl(this);
        }
        // The splash screen is installed before setupOnCreate calls super.onCreate, which the
        // splash screen API requires.
        splashScreen.install();
        splashScreen.setKeepOnScreenCondition(new KeepOnScreenCondition(this));
        setupOnCreate(bundle);
        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        EmptySerializers.launch(BundleFactory.getLifecycleScope(this), null, new ContinuationLambda((byte) 6, null, this), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The component manager is released only after super.onDestroy has finished.
        getComponentManager().release();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field means only one component manager is created
        // per activity.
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
        // super.onCreate must run before the saved-state holder is initialised.
        super.onCreate(bundle);
        getComponentManager().initSavedStateHandleHolder();
    }
}
