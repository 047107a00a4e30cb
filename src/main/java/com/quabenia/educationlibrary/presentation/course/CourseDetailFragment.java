/*
 * Displays a course's content list backed by CourseProgressViewModel and registers an
 * activity-result launcher whose results go to a payment callback. On attach, it takes a
 * feature-flag repository from the Hilt component. The view model is resolved lazily.
 * onViewCreated builds an adapter whose callbacks are bound to the view model, attaches it to a
 * vertical list, wires the toolbar and the subscribe button, and observes UI state and events.
 * Component creation, context wrapping and injection each happen once per instance.
 */
package com.quabenia.educationlibrary.presentation.course;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.BaseFragment;
import unnamed.ComponentImpl;
import unnamed.ContentAdapter;
import unnamed.ContentAdapterProvider;
import com.quabenia.educationlibrary.databinding.FragmentCourseDetailBinding;
import unnamed.CourseDetailBindingInflater;
import unnamed.CourseDetailClickListener;
import unnamed.CourseProgressViewModel;
import unnamed.FactoryProducer;
import unnamed.FeatureFlagRepository;
import unnamed.FragmentProvider;
import unnamed.NavHost;
import unnamed.ReferenceAdapter;
import unnamed.PaymentResultCallback;
import unnamed.ResultHandler;
import unnamed.ScreenStateBinder;
import unnamed.StoreProducer;

public final class CourseDetailFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public final ViewModelLazy viewModel;
    /**
     * Built by ContentAdapterProvider from this fragment; the default lazy mode synchronises that
     * first build.
     */
    public final Lazy contentOpener;
    /**
     * Registered during construction because the Activity Result API requires registration before
     * the fragment is created. Results are delivered to PaymentResultCallback.
     */
    public final ActivityResultLauncher resultLauncher;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Assigned once, by injectIfNecessary.
     */
    public FeatureFlagRepository flags;

    public CourseDetailFragment() {
        super(CourseDetailBindingInflater.INSTANCE);
        FragmentProvider ownerProducer = new FragmentProvider(new FragmentProvider(this, (byte) 4), (byte) 5);
        // NONE mode adds no locking. The owner is computed on first read and shared by the store
        // and extras producers.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CourseProgressViewModel.class);
        StoreProducer storeProducer = new StoreProducer(owner, (byte) 4);
        StoreProducer extrasProducer = new StoreProducer(owner, (byte) 5);
        FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 2);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        resultLauncher = registerForActivityResult(contract, new PaymentResultCallback(this));
        // The opener delegate is lazy, so the provider runs on first access, not at construction.
        contentOpener = LazyKt.lazy(new ContentAdapterProvider(this, (byte) 0));
    }

    public final CourseProgressViewModel getViewModel() {
        // The first call creates or fetches the view model through the lazy delegate; later calls
        // return the same instance.
        return (CourseProgressViewModel) viewModel.getValue();
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass overload only sets the flag the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a reattach to a different activity once a wrapper exists; on the first attach
        // the wrapper is null and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter receives two method references bound to the view model, onContentClicked and
        // onDownload, each taking a CourseRow.Content. This is also where the view model is first
        // resolved during view setup.
        ContentAdapter contentAdapter = new ContentAdapter(
                new ReferenceAdapter(1, getViewModel(), CourseProgressViewModel.class, "onContentClicked", "onContentClicked(Lcom/quabenia/educationlibrary/presentation/course/CourseRow$Content;)V", 0, (byte) 1),
                new ReferenceAdapter(1, getViewModel(), CourseProgressViewModel.class, "onDownload", "onDownload(Lcom/quabenia/educationlibrary/presentation/course/CourseRow$Content;)V", 0, (byte) 2)
        );
        RecyclerView recyclerView = ((FragmentCourseDetailBinding) getBinding()).contentList;
        // Throws if the fragment is not attached.
        requireContext();
        // getContext returns this fragment's wrapper here. The list is vertical and not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((FragmentCourseDetailBinding) getBinding()).contentList.setAdapter(contentAdapter);
        ((FragmentCourseDetailBinding) getBinding()).toolbar.setNavigationOnClickListener(new CourseDetailClickListener(this, (byte) 0));
        ((FragmentCourseDetailBinding) getBinding()).subscribeButton.setOnClickListener(new CourseDetailClickListener(this, (byte) 1));
        // The state binder is handed the adapter, and events go to a result handler; both
        // observations use this fragment as owner.
        NavHost.observe(this, getViewModel().getUiState(), new ScreenStateBinder((byte) 1, null, this, contentAdapter));
        NavHost.observe(this, getViewModel().getEvents(), new ResultHandler((byte) 1, null, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built only once; later calls reuse it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextFallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures that only one
        // FragmentComponentManager is created, even when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // The injected flag is set first, so a later attach skips this lookup. The cast
            // assumes the component is a ComponentImpl.
            flags = (FeatureFlagRepository) ((ComponentImpl) generatedComponent()).singleton.provider45.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean contextFallbackEnabled = false;
    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Example: once the host context is gone, this returns null unless the fallback flag was
        // set, in which case the stored wrapper is returned.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
