package com.quabenia.educationlibrary.presentation.course;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseFragment;
import unnamed.BuiltinSerializers;
import unnamed.ComponentChecks;
import unnamed.ComponentImpl;
import unnamed.ComponentManager;
import unnamed.ContentAdapter;
import unnamed.ContentAdapterProvider;
import unnamed.CourseDetailBinding;
import unnamed.CourseDetailBindingInflater;
import unnamed.CourseDetailClickListener;
import unnamed.CourseDetailFragmentComponent;
import unnamed.CourseProgressViewModel;
import unnamed.FeatureFlagRepository;
import unnamed.FragmentProvider;
import unnamed.GeneratedComponentOwner;
import unnamed.HiltContextWrapper;
import unnamed.LazyBinder;
import unnamed.LazyDelegate;
import unnamed.LazyThreadSafetyMode;
import unnamed.LazyUtils;
import unnamed.LazyValue;
import unnamed.NavHost;
import unnamed.OwnerLazyProvider;
import unnamed.ReferenceAdapter;
import unnamed.ReflectionCompat;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ResultHandler;
import unnamed.ResultLauncher;
import unnamed.ScreenStateBinder;
import unnamed.ViewModelClass;
import unnamed.ViewModelFactory;
import unnamed.ViewModelSupplier;

/**
 * Course detail screen listing content rows. Clicks and download actions go to the view model, and
 * the list is refreshed from its progress flow.
 */
public final class CourseDetailFragment extends BaseFragment implements GeneratedComponentOwner {
    public final LazyBinder viewModel;
    public final LazyDelegate contentAdapter;
    public final ResultLauncher resultLauncher;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Assigned once in injectIfNecessary during attach. It is unset before the first attach.
     */
    public FeatureFlagRepository downloadManager;

    /**
     * The result launcher is registered here in the constructor. AndroidX requires registration
     * before the fragment is created, and doing it later would throw.
     */
    public CourseDetailFragment() {
        super(CourseDetailBindingInflater.INSTANCE);
        FragmentProvider ownerProducer = new FragmentProvider(new FragmentProvider(this, (byte) 4), (byte) 5);
        LazyValue owner = LazyUtils.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        ViewModelClass viewModelClass = ReflectionCompat.kotlinClass(CourseProgressViewModel.class);
        OwnerLazyProvider storeProducer = new OwnerLazyProvider(owner, (byte) 4);
        OwnerLazyProvider extrasProducer = new OwnerLazyProvider(owner, (byte) 5);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, owner, (byte) 2);
        viewModel = new LazyBinder(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        ResultContract contract = new ResultContract((byte) 4);
        resultLauncher = registerForActivityResult(new ResultCallback(this, (byte) 2), contract);
        // The adapter delegate is lazy, so the provider runs on first access, not at construction.
        contentAdapter = new LazyDelegate(new ContentAdapterProvider(this, (byte) 0));
    }

    public final CourseProgressViewModel getViewModel() {
        return (CourseProgressViewModel) viewModel.getValue();
    }

    @Override
    public final void onAttach(Activity activity) {
        // This overload does not call super, so mCalled is set by hand to pass the Fragment check
        // that super ran.
        mCalled = true;
        HiltContextWrapper wrapper = contextWrapper;
        // Fails when re-attached to a different activity than the one the existing wrapper holds.
        ComponentChecks.check(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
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
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each row callback is bound to the current view model instance. onContentClicked handles
        // taps and onDownload handles download requests.
        ContentAdapter contentAdapter = new ContentAdapter(
                new ReferenceAdapter(1, getViewModel(), CourseProgressViewModel.class, "onContentClicked", "onContentClicked(Lcom/quabenia/educationlibrary/presentation/course/CourseRow$Content;)V", 0, (byte) 1),
                new ReferenceAdapter(1, getViewModel(), CourseProgressViewModel.class, "onDownload", "onDownload(Lcom/quabenia/educationlibrary/presentation/course/CourseRow$Content;)V", 0, (byte) 2)
        );
        RecyclerView recyclerView = ((CourseDetailBinding) getBinding()).contentList;
        // Throws if the fragment is not attached.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ((CourseDetailBinding) getBinding()).contentList.setAdapter(contentAdapter);
        ((CourseDetailBinding) getBinding()).toolbar.setNavigationOnClickListener(new CourseDetailClickListener(this, (byte) 0));
        ((CourseDetailBinding) getBinding()).actionButton.setOnClickListener(new CourseDetailClickListener(this, (byte) 1));
        // Progress updates are pushed into this adapter instance, the one set on the list above.
        NavHost.observe(this, getViewModel().progressFlow, new ScreenStateBinder((byte) 1, null, this, contentAdapter));
        NavHost.observe(this, getViewModel().eventFlow, new ResultHandler((byte) 1, null, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            contextFallbackEnabled = BuiltinSerializers.isFallbackEnabled(super.getContext());
        }
    }

    /**
     * Double-checked creation. The volatile field keeps the unlocked read from seeing a partly
     * built manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNecessary() {
        // Both onAttach overloads may run. The flag keeps the injection to one run.
        if (!injected) {
            injected = true;
            downloadManager = (FeatureFlagRepository) ((ComponentImpl) (CourseDetailFragmentComponent) generatedComponent()).singleton.featureFlagRepositoryProvider.get();
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return LazyUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean contextFallbackEnabled = false;
    public HiltContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Null while detached unless fallback is enabled. Otherwise it returns the wrapper,
        // created on demand.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
