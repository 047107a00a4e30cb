package com.quabenia.educationlibrary.presentation.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationBarView;
import com.quabenia.educationlibrary.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;
import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import unnamed.VorbisComments;
import unnamed.ErrorReporter;
import unnamed.TaskDispatcher;
import unnamed.ResultHandler;
import unnamed.BaseActivity;
import unnamed.SessionObserver;
import unnamed.ContextListener;
import com.quabenia.educationlibrary.databinding.ActivityMainBinding;
import unnamed.ItemSelectedListener;
import unnamed.NavDestinationListener;
import unnamed.CryptoInfoHolder;
import unnamed.FreeMonthClaimLambda;
import unnamed.CoroutineBlock;
import unnamed.DataRepository;
import unnamed.FocusState;
import unnamed.FeatureFlagRepository;
import unnamed.NavHostListener;
import unnamed.NavHost;
import unnamed.FlowWrapper;
import unnamed.ApiService;

/**
 * Host activity for the bottom navigation. onCreate and onStart read flags, authRepository,
 * surveyGate and focusSession, so they must be set by then.
 */
public final class MainActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public static final int $stable = 0;

    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public DataRepository focusSession;
    public ApiService authRepository;
    public ErrorReporter configRepository;
    public FeatureFlagRepository flags;
    public VorbisComments surveyGate;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final Set<Integer> topLevelDestinationIds;

    public MainActivity() {
        // Registered in the constructor so the listener runs as soon as a context is available,
        // ahead of the onCreate body.
        addOnContextAvailableListener(new ContextListener(this, (byte) 2));
        // The destinations behind the five bottom-navigation tabs.
        topLevelDestinationIds = SetsKt.setOf(new Integer[]{Integer.valueOf(R.id.homeFragment), Integer.valueOf(R.id.myCoursesFragment), Integer.valueOf(R.id.planFragment), Integer.valueOf(R.id.leagueFragment), Integer.valueOf(R.id.profileFragment)});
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
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate and the saved-state setup must run before any layout is inflated.
        onCreateInternal(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Holds the id of the lookup that failed, so the error below names the exact missing view.
        int missingId = R.id.bottom_nav;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(view, R.id.bottom_nav);
        if (bottomNav != null) {
            missingId = R.id.main_nav_host;
            if (ViewBindings.findChildViewById(view, R.id.main_nav_host) != null) {
                LinearLayout root = (LinearLayout) view;
                ActivityMainBinding binding = new ActivityMainBinding(root, bottomNav);
                setContentView(root);
                Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
                // This assumes main_nav_host holds a NavHostFragment. It can be found only after
                // setContentView.
                NavController navController = ((NavHostFragment) navHostFragment).getNavController();
                bottomNav.setOnItemSelectedListener(new ItemSelectedListener(navController, (byte) 25));
                // A weak reference, so the listener kept by the nav controller does not keep the
                // bar alive.
                WeakReference<NavigationBarView> bottomNavReference = new WeakReference<>(bottomNav);
                navController.addOnDestinationChangedListener(new NavDestinationListener(bottomNavReference, navController));
                CryptoInfoHolder holder = new CryptoInfoHolder(this, new TaskDispatcher(this, (byte) 14), (byte) 14);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(holder, null, (byte) 1));
                navController.addOnDestinationChangedListener(new NavHostListener(binding, this));
                NavHost.collectOnLifecycle(this, flags.getFlags(), new ResultHandler((byte) 7, null, binding));
                Flow sessionFlow = authRepository.observeState();
                NavHost.collectOnLifecycle(this, new FlowWrapper(sessionFlow, (byte) 1), new SessionObserver((byte) 2, null, this));
                // The free-month claim runs only on a fresh start, not when the activity is
                // recreated from saved state.
                if (savedInstanceState == null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FreeMonthClaimLambda(surveyGate, this, (byte) 0));
                }
                return;
            }
        }
        // Reached when either bottom_nav or main_nav_host is absent from the layout.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The component's saved state is cleared only after the superclass has finished
        // destroying.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        DataRepository focusSession = this.focusSession;
        // The session resumes on every start while its state reports active, including after
        // returning from the background.
        if (((FocusState) focusSession.state.getValue()).isActive()) {
            focusSession.resume();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // The field is volatile, so a caller skipping the lock still gets a fully constructed
        // manager.
        return componentManager;
    }

    public final void onCreateInternal(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
