/*
 * Runs the assessment screen as a Hilt fragment. It wraps its host context and builds its
 * component lazily under a lock. The AssessmentViewModel is created on first access through a
 * ViewModelLazy scoped to this fragment. onViewCreated links answer taps to model.select and the
 * three buttons to click-listener variants, and observes the model's state, events and errors
 * streams. getActionLabelRes picks the main button's label from the state: locked first, then an
 * unchecked answer, then the last question.
 */
package com.quabenia.educationlibrary.presentation.assessment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quabenia.educationlibrary.R;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AnswerAdapter;
import unnamed.AssessmentBindingInflater;
import unnamed.AssessmentState;
import unnamed.AssessmentViewModel;
import unnamed.BaseFragment;
import unnamed.AssessmentClickListener;
import com.quabenia.educationlibrary.databinding.FragmentAssessmentBinding;
import unnamed.FragmentEntryPoint;
import unnamed.FragmentProvider;
import unnamed.NavHost;
import unnamed.QuestionItem;
import unnamed.ScreenStateBinder;
import unnamed.AssessmentEventCollector;
import unnamed.StoreFactory;
import unnamed.ViewModelInitializer;

/** Shows one question at a time. */
public final class AssessmentFragment extends BaseFragment<FragmentAssessmentBinding> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until initializeComponentContext runs; once set, it is never replaced.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked lock in generatedComponent never hands out a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When false, getContext returns null while the fragment has no host context.
     */
    public boolean contextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModel;

    public AssessmentFragment() {
        super(AssessmentBindingInflater.INSTANCE);
        // The view model is scoped to this fragment, created on first access.
        final FragmentProvider fragmentProvider = new FragmentProvider(this, (byte) 0);
        // The owner lazy uses LazyThreadSafetyMode.NONE, which has no locking, so its first access
        // must come from a single thread.
        final FragmentProvider ownerProvider = new FragmentProvider(fragmentProvider, (byte) 1);
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProvider);
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(AssessmentViewModel.class);
        final StoreFactory storeProducer = new StoreFactory(owner, (byte) 12);
        final StoreFactory extrasProducer = new StoreFactory(owner, (byte) 13);
        final ViewModelInitializer factoryProducer = new ViewModelInitializer(this, owner, (byte) 0);
        // The model is only resolved when getValue is first called, using the store, factory and
        // extras producers above.
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /** Returns the label resource for the primary action button. */
    public static int getActionLabelRes(final AssessmentState state) {
        // Locked wins over everything, so a locked state always shows submitting whatever the
        // index or feedback flags are.
        if (state.locked) {
            return R.string.submitting;
        }
        if (!state.hideFeedback) {
            // An out-of-range index gives null here, and contains then tests for a null id in
            // submittedIds.
            final QuestionItem question = (QuestionItem) CollectionsKt.getOrNull(state.questions, state.questionIndex);
            // With feedback shown, a current question whose id is not yet submitted gets
            // check_answer, so the answer is checked before moving on.
            if (!CollectionsKt.contains(state.submittedIds, question != null ? question.id : null)) {
                return R.string.check_answer;
            }
        }
        // With 5 questions, index 4 gives submit and index 2 gives next. With no questions the
        // last index is -1, so only an index of -1 gives submit.
        if (state.questionIndex == CollectionsKt.getLastIndex(state.questions)) {
            return R.string.submit;
        }
        return R.string.next;
    }

    @Override
    public final void onAttach(final Activity activity) {
        // The base onAttach(Activity) sets mCalled, which satisfies the Fragment check that onAttach
        // reached the base class.
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is allowed only when it resolves to the same activity as the wrapper
        // already held.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before the component is requested.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The Context overload goes through the same once-only guard, so whichever onAttach runs
        // first does the injection.
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapped context, so they see the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Initializes toolbar actions and feature behavior for the current screen. */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        final AssessmentViewModel model = getViewModel();
        // The adapter forwards the tapped answer index to the model and returns Unit to satisfy
        // the Kotlin function type.
        final var adapter = new AnswerAdapter(requireBinding().content, index -> {
            model.select(index);
            return kotlin.Unit.INSTANCE;
        });
        requireBinding().toolbar.setNavigationOnClickListener(new AssessmentClickListener(this, (byte) 0));
        requireBinding().backButton.setOnClickListener(new AssessmentClickListener(this, (byte) 1));
        requireBinding().nextButton.setOnClickListener(new AssessmentClickListener(this, (byte) 2));
        // State updates go to a binder that holds this fragment and the answer adapter.
        NavHost.observe(this, getViewModel().state, new ScreenStateBinder((byte) 0, null, this, adapter));
        // Events and errors are collected by two variants of the same collector, chosen by the
        // byte.
        NavHost.observe(this, getViewModel().events, new AssessmentEventCollector(this, (byte) 0));
        NavHost.observe(this, getViewModel().errors, new AssessmentEventCollector(this, (byte) 1));
    }

    public final AssessmentViewModel getViewModel() {
        return (AssessmentViewModel) viewModel.getValue();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking means the manager is created at most once, even across threads.
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Wraps the host context once so injected code sees this fragment's component. */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The fix flag is read once, together with the wrapper.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that the Hilt factory can build view models for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context instead of returning the
        // old wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }
}
