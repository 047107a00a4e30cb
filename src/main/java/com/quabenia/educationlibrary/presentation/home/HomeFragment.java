/*
 * Builds the home screen from two ViewModels. ScreenViewModel supplies banner state for the pager,
 * a flags stream and the unread count. HomeViewModel's feedState and myCourses both render through
 * one shared FeedViewBinder. The header greeting is picked from the device's current hour, and
 * clicks on the rank chip, the bell and the banners go to listener and callback objects that hold
 * this fragment. Context and inflater wrapping, lazy component creation under a lock, and one-time
 * injection on the first attach support the rest.
 */
package com.quabenia.educationlibrary.presentation.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.quabenia.educationlibrary.R;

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
import unnamed.FactoryProducer;
import unnamed.FeedStateHandler;
import unnamed.FeedViewBinder;
import unnamed.FragmentProvider;
import unnamed.HomeActionCallback;
import com.quabenia.educationlibrary.databinding.FragmentHomeBinding;
import unnamed.HomeBindingInflater;
import unnamed.HomeClickListener;
import unnamed.HomeGeneratedInjector;
import unnamed.HomeOwnerProducer;
import unnamed.HomePagerAdapter;
import unnamed.HomeViewModel;
import unnamed.NavHost;
import unnamed.ResultHandler;
import unnamed.ScreenStateBinder;
import unnamed.ScreenViewModel;
import unnamed.StoreProducer;
import unnamed.UnreadBadgeCollector;

/**
 * Tela inicial: saudação conforme a hora do dia, atalhos, assuntos e feed.
 */
public final class HomeFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeComponentContext. onAttach(Activity) checks that it still belongs
     * to the activity being attached.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext returns the cached wrapper even after the host context has gone null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Stops injection from repeating across both onAttach overloads and across later attaches.
     */
    public boolean injected = false;
    public final ViewModelLazy homeViewModelDelegate;
    public final ViewModelLazy screenViewModelDelegate;

    public HomeFragment() {
        super(HomeBindingInflater.INSTANCE);
        HomeOwnerProducer ownerProducer = new HomeOwnerProducer(this, (byte) 0);
        FragmentProvider storeOwnerProducer = new FragmentProvider(ownerProducer, (byte) 12);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // In NONE mode the store owner is computed without locking, so only one thread may read
        // it.
        Lazy storeOwner = LazyKt.lazy(mode, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        StoreProducer storeProducer = new StoreProducer(storeOwner, (byte) 12);
        StoreProducer extrasProducer = new StoreProducer(storeOwner, (byte) 13);
        FactoryProducer factoryProducer = new FactoryProducer(this, storeOwner, (byte) 1);
        // Neither ViewModel is created in the constructor. Each is obtained on its first getValue
        // in onViewCreated, from a store owner built from its own HomeOwnerProducer instance.
        this.homeViewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        HomeOwnerProducer screenOwnerProducer = new HomeOwnerProducer(this, (byte) 1);
        Lazy screenStoreOwner = LazyKt.lazy(mode, new FragmentProvider(screenOwnerProducer, (byte) 13));
        KClass screenViewModelClass = Reflection.getOrCreateKotlinClass(ScreenViewModel.class);
        StoreProducer screenStoreProducer = new StoreProducer(screenStoreOwner, (byte) 14);
        StoreProducer screenExtrasProducer = new StoreProducer(screenStoreOwner, (byte) 15);
        FactoryProducer screenFactoryProducer = new FactoryProducer(this, screenStoreOwner, (byte) 0);
        this.screenViewModelDelegate = new ViewModelLazy(screenViewModelClass, screenStoreProducer, screenFactoryProducer, screenExtrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass overload only sets the flag the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes when no wrapper exists yet or when the wrapper still points to this activity.
        // Otherwise it throws, because reattaching to another activity would leave the wrapper
        // bound to the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Only the first call creates the wrapper, so repeated attaches keep it.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((HomeGeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same sequence as the Activity overload, minus the same-activity check.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((HomeGeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper tied to this fragment rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // One binder serves both feed observers below, so feedState and myCourses updates land on
        // the same views.
        FeedViewBinder feedDisplay = new FeedViewBinder((FragmentHomeBinding) getBinding(), new HomeActionCallback(this, (byte) 0), (byte) 21);

        TextView greeting = ((FragmentHomeBinding) getBinding()).header.greeting;
        // LocalTime.now reads the hour in the device's default time zone.
        int hourOfDay = java.time.LocalTime.now().getHour();
        int greetingResId;
        // Hours 4 to 11 give morning and 12 to 16 give afternoon; everything else is evening. At
        // 03:30 the hour is 3, which fails both ranges, so the evening greeting shows. At 17:00
        // the hour is 17, which is also evening.
        if (hourOfDay >= 4 && hourOfDay < 12) {
            greetingResId = R.string.greeting_morning;
        } else if (hourOfDay >= 12 && hourOfDay < 17) {
            greetingResId = R.string.greeting_afternoon;
        } else {
            greetingResId = R.string.greeting_evening;
        }

        greeting.setText(greetingResId);
        ((FragmentHomeBinding) getBinding()).header.rankChip.setOnClickListener(new HomeClickListener(this, (byte) 0));

        // Kept in a local so the state observer below updates the same adapter instance the pager
        // displays.
        final HomePagerAdapter bannerAdapter = new HomePagerAdapter(new HomeActionCallback(this, (byte) 1));
        ((FragmentHomeBinding) getBinding()).banners.pager.setAdapter(bannerAdapter);
        ((FragmentHomeBinding) getBinding()).header.bell.setOnClickListener(new HomeClickListener(this, (byte) 1));

        // The banner state handler receives bannerAdapter, so each ScreenViewModel state goes into
        // the pager's adapter.
        NavHost.observe(this,
                ((ScreenViewModel) screenViewModelDelegate.getValue()).state,
                new ScreenStateBinder((byte) 2, null, bannerAdapter, this));
        NavHost.observe(this,
                ((ScreenViewModel) screenViewModelDelegate.getValue()).flags,
                new ResultHandler((byte) 4, null, this));
        NavHost.observe(this,
                ((ScreenViewModel) screenViewModelDelegate.getValue()).unreadCount,
                new UnreadBadgeCollector(this, null));

        // Both HomeViewModel streams share feedDisplay and differ only in the handler's trailing
        // tag.
        NavHost.observe(this,
                ((HomeViewModel) homeViewModelDelegate.getValue()).feedState,
                new FeedStateHandler(this, feedDisplay, null, (byte) 0));
        NavHost.observe(this,
                ((HomeViewModel) homeViewModelDelegate.getValue()).myCourses,
                new FeedStateHandler(this, feedDisplay, null, (byte) 1));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Criado de forma preguiçosa, com verificação dupla sob a trava.
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    // Checked again under the lock, since another thread may have created the
                    // manager while this one waited.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested through this fragment are built
        // by Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports a null context as a plain fragment
        // would. With it disabled, the cached wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
