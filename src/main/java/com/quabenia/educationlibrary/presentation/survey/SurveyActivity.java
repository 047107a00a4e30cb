/*
 * Builds the survey screen by hand. onCreate looks up each required child view and throws, naming
 * the first one missing; otherwise it assembles the binding, wires the submit, later and done
 * buttons and a back callback, and collects the view model's resultEvent and state flows, passing
 * state to a collector that also holds a SurveyBinder over the question container. createAndAttach
 * must run first, because it calls the superclass onCreate and prepares the saved-state handle
 * holder before the view model is first read; onDestroy clears that holder. The Hilt component
 * manager is created lazily under a lock and is shared by generatedComponent and createAndAttach.
 */
package com.quabenia.educationlibrary.presentation.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.quabenia.educationlibrary.R;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.quabenia.educationlibrary.databinding.ActivitySurveyBinding;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.ContextListener;
import unnamed.NavHost;
import unnamed.ResultHandler;
import unnamed.ScreenStateBinder;
import com.quabenia.educationlibrary.databinding.StateViewBinding;
import unnamed.SurveyBinder;
import unnamed.SurveyClickListener;
import unnamed.SurveyViewModel;
import unnamed.ViewModelLambda;

/**
 * Survey screen.
 */
public final class SurveyActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public static final int STABLE;
    /**
     * Volatile so that the double-checked locking in getComponentManager only ever sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Stays null unless the Application is a Hilt component manager, which is why onDestroy checks
     * it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Null until onCreate has found every required view; it is assigned before any listener or
     * collector is registered.
     */
    public ActivitySurveyBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * The SurveyViewModel is built by the ViewModelLambda producers on the first getViewModel
     * call, which onCreate makes only after createAndAttach.
     */
    public final ViewModelLazy viewModel;
    /** True while the survey shown is mandatory (no "later"); also before it has loaded. */
    public boolean ready;

    static {
        STABLE = 0;
    }

    public SurveyActivity() {
        // Registered in the constructor so it is already in place when the activity's onCreate
        // dispatches context availability.
        addOnContextAvailableListener(new ContextListener(this, (byte) 5));
        ViewModelLambda factoryProducer = new ViewModelLambda(this, (byte) 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SurveyViewModel.class), new ViewModelLambda(this, (byte) 1),
                factoryProducer, new ViewModelLambda(this, (byte) 2));
        ready = true;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory, keeping the superclass factory as
        // its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        createAndAttach(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_survey, null, false);
        // missingId is set to each id just before that lookup. When a lookup returns null, the
        // chain falls through with missingId naming that view. Lookups run in this order: done,
        // form, intro, later, questions, result, result_body, result_title, state_view, submit,
        // title.
        int missingId = R.id.done;
        MaterialButton doneButton = ViewBindings.findChildViewById(view, R.id.done);
        if (doneButton != null) {
            missingId = R.id.form;
            NestedScrollView form = ViewBindings.findChildViewById(view, R.id.form);
            if (form != null) {
                missingId = R.id.intro;
                TextView intro = ViewBindings.findChildViewById(view, R.id.intro);
                if (intro != null) {
                    missingId = R.id.later;
                    MaterialButton laterButton = ViewBindings.findChildViewById(view, R.id.later);
                    if (laterButton != null) {
                        missingId = R.id.questions;
                        LinearLayout questions = ViewBindings.findChildViewById(view, R.id.questions);
                        if (questions != null) {
                            missingId = R.id.result;
                            LinearLayout result = ViewBindings.findChildViewById(view, R.id.result);
                            if (result != null) {
                                missingId = R.id.result_body;
                                TextView resultBody = ViewBindings.findChildViewById(view, R.id.result_body);
                                if (resultBody != null) {
                                    missingId = R.id.result_title;
                                    TextView resultTitle = ViewBindings.findChildViewById(view, R.id.result_title);
                                    if (resultTitle != null) {
                                        missingId = R.id.state_view;
                                        View stateView = ViewBindings.findChildViewById(view, R.id.state_view);
                                        if (stateView != null) {
                                            // The state view is wrapped in its own generated
                                            // binding rather than kept as a bare view reference.
                                            StateViewBinding stateBinding = StateViewBinding.bind(stateView);
                                            missingId = R.id.submit;
                                            MaterialButton submitButton = ViewBindings.findChildViewById(view, R.id.submit);
                                            if (submitButton != null) {
                                                missingId = R.id.title;
                                                TextView title = ViewBindings.findChildViewById(view, R.id.title);
                                                if (title != null) {
                                                    // The cast requires the layout root to be a
                                                    // FrameLayout; any other root type fails here with a
                                                    // ClassCastException.
                                                    FrameLayout root = (FrameLayout) view;
                                                    binding = new ActivitySurveyBinding(root, doneButton, form, intro,
                                                            laterButton, questions, result, resultBody, resultTitle,
                                                            stateBinding, submitButton, title);
                                                    setContentView(root);
                                                    LinearLayout questionContainer = binding.questions;
                                                    SurveyViewModel surveyViewModel = getViewModel();
                                                    // Holds the question container, the view model and
                                                    // two insertion-ordered maps, so question views and
                                                    // their error markers keep the order they were added.
                                                    SurveyBinder binder = new SurveyBinder();
                                                    binder.container = questionContainer;
                                                    binder.viewModel = surveyViewModel;
                                                    binder.views = new LinkedHashMap<>();
                                                    binder.listeners = new LinkedHashMap<>();
                                                    binding.submit.setOnClickListener(new SurveyClickListener(this, (byte) 0));
                                                    binding.later.setOnClickListener(new SurveyClickListener(this, (byte) 1));
                                                    binding.done.setOnClickListener(new SurveyClickListener(this, (byte) 2));
                                                    // With this activity as the lifecycle owner, the
                                                    // dispatcher ties the callback to the activity's
                                                    // lifecycle and removes it when the activity is
                                                    // destroyed.
                                                    getOnBackPressedDispatcher().addCallback(
                                                            this, new BackPressedCallback(this, (byte) 4, false));
                                                    // resultEvent is registered before state, and only
                                                    // the state collector is given the binder built
                                                    // above.
                                                    NavHost.collectOnLifecycle(this, getViewModel().resultEvent,
                                                            new ResultHandler((byte) 12, null, this));
                                                    NavHost.collectOnLifecycle(this, getViewModel().state,
                                                            new ScreenStateBinder((byte) 7, null, this, binder));
                                                    // Returning here is the only way past the throw
                                                    // below; any null lookup falls through to it.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Intrinsics.throwJavaNpe raises a NullPointerException. For example, a layout without
        // R.id.intro arrives here with missingId still R.id.intro, so the message ends with that
        // view's full resource name.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The saved-state handle holder is cleared only after the superclass has finished
        // destroying the activity.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked read skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final SurveyViewModel getViewModel() {
        // The ViewModelLazy builds the model on the first call and returns that same instance on
        // later calls.
        return (SurveyViewModel) viewModel.getValue();
    }

    public final void createAndAttach(Bundle bundle) {
        // The superclass runs first, and the saved-state handle holder is set up before onCreate continues.
        super.onCreate(bundle);
        // Only a Hilt-generated Application passes this check; otherwise no holder is fetched and
        // the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder receives the default view-model creation extras; a valid holder is
            // left unchanged.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
