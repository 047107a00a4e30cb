/*
 * Hosts the authentication screens. The activity inflates its own layout and, when
 * NavFlags.shouldSetGraph is set, installs the auth navigation graph on the NavHostFragment inside
 * that layout. Hilt support rests on one componentManager, built on first use under
 * componentManagerLock, which serves generatedComponent and also the SavedStateHandleHolder that
 * hiltOnCreate fetches. onCreate calls hiltOnCreate before inflating so the superclass is created
 * and the holder is set up before any view model is requested, and onDestroy clears the holder at
 * the end.
 */
package com.quabenia.educationlibrary.presentation.auth;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ContextListener;
import unnamed.BaseActivity;
import unnamed.NavFlags;

public final class AuthActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in componentManager sees a reference that another thread
     * has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public AuthActivity() {
        addOnContextAvailableListener(new ContextListener(this, (byte) 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt, which returns the factory used for view models
        // requested without one of their own.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        hiltOnCreate(savedInstanceState);
        // With a null parent, layout params declared on the root element of activity_auth are not
        // applied.
        View rootView = getLayoutInflater().inflate(R.layout.activity_auth, null, false);
        if (rootView != null) {
            setContentView(rootView);
            // The navigation graph is only set on a fresh start; it is restored otherwise.
            if (savedInstanceState == null && NavFlags.shouldSetGraph) {
                Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.auth_nav_host);
                // The cast requires auth_nav_host to hold a NavHostFragment, and the graph is set
                // with no start arguments.
                NavController navController = ((NavHostFragment) navHostFragment).getNavController();
                navController.setGraph(navController.getNavInflater().inflate(R.navigation.auth_v2_nav_graph), null);
            }
            return;
        }
        // Reached only when inflation returned null; it throws rather than leaving the activity
        // without content.
        Intrinsics.throwJavaNpe("rootView");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void hiltOnCreate(Bundle savedInstanceState) {
        // The superclass is created before the holder is read. The holder is fetched only when the
        // application takes part in Hilt, and otherwise stays null.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras so it can serve
            // saved-state-backed view models.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
