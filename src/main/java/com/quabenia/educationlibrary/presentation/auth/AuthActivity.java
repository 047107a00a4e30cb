package com.quabenia.educationlibrary.presentation.auth;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.R;

import unnamed.ActivityComponentManager;
import unnamed.ActivityContextListener;
import unnamed.BaseActivity;
import unnamed.Factories;
import unnamed.Fragment;
import unnamed.GeneratedComponent;
import unnamed.NavController;
import unnamed.NavFlags;
import unnamed.NavGraphFactory;
import unnamed.Preconditions2;
import unnamed.ViewModelFactory;

/**
 * Hosts the auth navigation graph. One component manager per activity is created lazily and used
 * for the generated component and the saved-state handle holder.
 */
public final class AuthActivity extends BaseActivity implements GeneratedComponent {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public AuthActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, (byte) 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return Factories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must run before inflating, because it calls super.onCreate and sets up the
        // saved-state handle holder that later lookups depend on.
        hiltOnCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_auth, null, false);
        if (inflate != null) {
            setContentView((FragmentContainerView) inflate);
            // The navigation graph is only set on a fresh start; it is restored otherwise.
            if (savedInstanceState == null && NavFlags.shouldSetGraph) {
                Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.auth_nav_host);
                NavController navController = ((NavHostFragment) findFragmentById).getNavController();
                navController.graphHolder.setGraph(((NavGraphFactory) navController.graphFactory.getValue()).inflate(R.navigation.auth_v2_nav_graph), null);
            }
            return;
        }
        // This is reached only when inflation returned null. It fails here rather than run without
        // a content view.
        Preconditions2.fail("rootView");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The saved-state handle holder is cleared only after the superclass has finished its own
        // teardown.
        componentManager().clearSavedStateHandleHolder();
    }

    /**
     * Double-checked locking. The volatile field lets later calls skip the lock, and the second
     * check inside the lock ensures only one manager is ever built.
     */
    public final ActivityComponentManager componentManager() {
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
        super.onCreate(savedInstanceState);
        componentManager().initSavedStateHandleHolder();
    }
}
