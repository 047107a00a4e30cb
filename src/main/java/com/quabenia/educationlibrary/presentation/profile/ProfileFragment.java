/*
 * Builds the profile screen from four view models (account, course, settings and subscription),
 * each created lazily from its own owner lazy and producers. onViewCreated wires the sections in
 * order. It sets up the logout button and header refs, then the comfort controls restored from
 * stored preferences, then the language and library card. After that come the subscription section
 * with its back-press callback and the course selection row. Each section is then subscribed to
 * its view-model flows through collectOnViewLifecycle. Attachment injects once and builds one Hilt
 * context wrapper. getContext, onGetLayoutInflater and the view-model factory all work through
 * that wrapper and the lazily built component manager.
 */
package com.quabenia.educationlibrary.presentation.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.Map;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AccountCollector;
import unnamed.AccountViewModel;
import unnamed.ActionReference;
import unnamed.AuthEventCollector;
import unnamed.BaseFragment;
import unnamed.CourseViewModel;
import unnamed.ComfortControls;
import com.quabenia.educationlibrary.databinding.ProfileComfortSectionBinding;
import unnamed.ComfortPreferences;
import unnamed.ComfortSwitchListener;
import unnamed.ComfortToggleListener;
import unnamed.ClickHandler;
import unnamed.FactoryProducer;
import com.quabenia.educationlibrary.databinding.FragmentProfileBinding;
import com.quabenia.educationlibrary.databinding.ProfileAccountSectionBinding;
import unnamed.LibraryCollector;
import unnamed.LibraryRowUpdater;
import unnamed.AccountSection;
import unnamed.MethodReference;
import unnamed.NavigateAction;
import unnamed.OwnerProducer;
import unnamed.ProfileAction;
import unnamed.ProfileBindingInflater;
import unnamed.ProfileCollector;
import unnamed.ProfileFragmentInjector;
import unnamed.ProfileFunction;
import unnamed.ProfileLambda;
import unnamed.ProgressView;
import unnamed.ResultHandler;
import unnamed.SectionClickListener;
import unnamed.SettingsViewModel;
import unnamed.SubscriptionActions;
import unnamed.ScreenStateBinder;
import unnamed.SubscriptionSection;
import unnamed.SubscriptionViewModel;
import unnamed.SuspendReference;
import unnamed.NavHost;
import unnamed.StoreProducer;
import unnamed.ViewRef;

/**
 * Profile screen: account, language and library, focus settings, subscription and course selection.
 */
public final class ProfileFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy accountViewModel;
    public final ViewModelLazy courseViewModel;
    public final ViewModelLazy settingsViewModel;
    public final ViewModelLazy subscriptionViewModel;

    /**
     * Four blocks of the same shape. Each view model gets its own owner lazy, shared by its store
     * producer, extras producer and factory producer. Nothing resolves until the first getValue,
     * so construction never touches an owner that does not exist yet.
     */
    public ProfileFragment() {
        super(ProfileBindingInflater.INSTANCE);
        ProfileFunction accountOwner = new ProfileFunction(this, (byte) 2);
        OwnerProducer accountProducer = new OwnerProducer(accountOwner, (byte) 3);
        // One NONE mode for all four lazies means no locking; their first reads must stay on one
        // thread, as onViewCreated does.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy accountLazy = LazyKt.lazy(mode, accountProducer);
        KClass accountClass = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
        StoreProducer accountStore = new StoreProducer(accountLazy, (byte) 6);
        StoreProducer accountExtras = new StoreProducer(accountLazy, (byte) 7);
        FactoryProducer accountFactory = new FactoryProducer(this, accountLazy, (byte) 3);
        // ViewModelLazy takes the class, then store, factory and extras producers, which is why
        // the extras producer is passed last.
        accountViewModel = new ViewModelLazy(accountClass, accountStore, accountFactory, accountExtras);
        ProfileFunction courseOwner = new ProfileFunction(this, (byte) 3);
        Lazy courseLazy = LazyKt.lazy(mode, new OwnerProducer(courseOwner, (byte) 4));
        KClass courseClass = Reflection.getOrCreateKotlinClass(CourseViewModel.class);
        StoreProducer courseStore = new StoreProducer(courseLazy, (byte) 8);
        StoreProducer courseExtras = new StoreProducer(courseLazy, (byte) 9);
        FactoryProducer courseFactory = new FactoryProducer(this, courseLazy, (byte) 0);
        courseViewModel = new ViewModelLazy(courseClass, courseStore, courseFactory, courseExtras);
        ProfileFunction settingsOwner = new ProfileFunction(this, (byte) 0);
        Lazy settingsLazy = LazyKt.lazy(mode, new OwnerProducer(settingsOwner, (byte) 1));
        KClass settingsClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        StoreProducer settingsStore = new StoreProducer(settingsLazy, (byte) 2);
        StoreProducer settingsExtras = new StoreProducer(settingsLazy, (byte) 3);
        FactoryProducer settingsFactory = new FactoryProducer(this, settingsLazy, (byte) 1);
        settingsViewModel = new ViewModelLazy(settingsClass, settingsStore, settingsFactory, settingsExtras);
        ProfileFunction subscriptionOwner = new ProfileFunction(this, (byte) 1);
        Lazy subscriptionLazy = LazyKt.lazy(mode, new OwnerProducer(subscriptionOwner, (byte) 2));
        KClass subscriptionClass = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        StoreProducer subscriptionStore = new StoreProducer(subscriptionLazy, (byte) 4);
        StoreProducer subscriptionExtras = new StoreProducer(subscriptionLazy, (byte) 5);
        FactoryProducer subscriptionFactory = new FactoryProducer(this, subscriptionLazy, (byte) 2);
        // Adding another view model means repeating this pattern with its own ProfileFunction,
        // owner lazy and producers.
        subscriptionViewModel = new ViewModelLazy(subscriptionClass, subscriptionStore, subscriptionFactory, subscriptionExtras);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass overload only sets the flag the fragment framework checks after onAttach.
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to the activity passed now; a
        // different activity makes checkState throw IllegalStateException.
        ContextWrapper context = this.componentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads run for one attach when the host has an activity, so this flag
        // keeps injection to one run.
        if (!injected) {
            injected = true;
            // injection step; the component has nothing to inject here
            ((ProfileFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Fragment.onAttach(Context) forwards to the Activity overload above when an activity is
        // present, so that overload's check may already have run.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ProfileFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation happens against a wrapper bound to this fragment, so inflated views can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The subscription card ref is built from a lambda bound to this fragment, while the
        // header ref wraps the header view itself. Both refs are handed to the account collector
        // at the end of this method.
        ViewRef subscriptionCard = new ViewRef(new ProfileLambda(this, (byte) 13));
        ((FragmentProfileBinding) getBinding()).logoutButton.setOnClickListener(new ClickHandler(this, (byte) 18));
        ViewRef headerRef = new ViewRef(((FragmentProfileBinding) getBinding()).header);

        // comfort settings: text size, theme and break reminders
        ProfileComfortSectionBinding controls = ((FragmentProfileBinding) getBinding()).comfortSection;
        // ComfortControls holds the stored preferences and the maps from stored values to
        // toggle-button IDs used below.
        ComfortControls comfortControls = new ComfortControls(controls, requireActivity());
        MaterialButtonToggleGroup textSizeGroup = controls.textGroup;
        Map<String, Integer> textSizeButtons = comfortControls.textSizeButtons;
        ComfortPreferences preferences = comfortControls.preferences;
        // Restores the saved text size by checking its mapped button. The stored text size must
        // have an entry in textSizeButtons, and the stored theme must have one in themeButtons.
        textSizeGroup.check(MapsKt.getValue(textSizeButtons, preferences.getTextSize()).intValue());
        MaterialButtonToggleGroup themeGroup = controls.themeGroup;
        themeGroup.check(MapsKt.getValue(comfortControls.themeButtons, preferences.getTheme()).intValue());
        MaterialSwitch breakSwitch = controls.breaksSwitch;
        // Break reminders default to on when the key has never been stored.
        breakSwitch.setChecked(preferences.prefs.getBoolean("break_reminders", true));
        // Listeners are attached only after the stored state is applied, so the check and
        // setChecked calls above do not reach them.
        ComfortToggleListener textSizeListener = new ComfortToggleListener(comfortControls, (byte) 0);
        textSizeGroup.addOnButtonCheckedListener(textSizeListener);
        ComfortToggleListener themeListener = new ComfortToggleListener(comfortControls, (byte) 1);
        themeGroup.addOnButtonCheckedListener(themeListener);
        breakSwitch.setOnCheckedChangeListener(new ComfortSwitchListener(comfortControls, (byte) 1));

        // language and library card
        ProfileAccountSectionBinding card = ((FragmentProfileBinding) getBinding()).accountSection;
        // The section gets changeLibrary as a function reference on the settings view model, plus
        // two actions bound to this fragment.
        AccountSection accountSection = new AccountSection(this, card,
                new MethodReference(1, getSettingsViewModel(), SettingsViewModel.class, "changeLibrary",
                        "changeLibrary(Ljava/lang/String;)V", 0, (byte) 6),
                new ProfileAction(this, (byte) 0), new ProfileAction(this, (byte) 1));
        TextView languageOption = card.languageRow;
        Context context = requireContext();
        Context labelContext = requireContext();
        // Intrinsics.areEqual tolerates null, so any code other than "hi", null included, selects
        // the English label.
        int labelId = Intrinsics.areEqual(accountSection.languageCode(), "hi")
                ? com.quabenia.educationlibrary.R.string.language_hindi
                : com.quabenia.educationlibrary.R.string.language_english;
        // account_language is a format string that takes the resolved language label as its
        // argument.
        languageOption.setText(context.getString(com.quabenia.educationlibrary.R.string.account_language, labelContext.getString(labelId)));
        // All four rows share the same section and differ only in the listener's selector.
        languageOption.setOnClickListener(new SectionClickListener(accountSection, (byte) 0));
        card.libraryRow.setOnClickListener(new SectionClickListener(accountSection, (byte) 1));
        card.notificationsRow.setOnClickListener(new SectionClickListener(accountSection, (byte) 2));
        card.contactRow.setOnClickListener(new SectionClickListener(accountSection, (byte) 3));
        // One updater feeds three collectors, so the selected library, the library list and the
        // loading flag all update the same card.
        LibraryRowUpdater updater = new LibraryRowUpdater(accountSection, this, (byte) 8);
        NavHost.collectOnViewLifecycle(this, getSettingsViewModel().library, new LibraryCollector(updater, null, (byte) 0));
        NavHost.collectOnViewLifecycle(this, getSettingsViewModel().libraries, new LibraryCollector(updater, null, (byte) 1));
        NavHost.collectOnViewLifecycle(this, getSettingsViewModel().libraryLoading, new LibraryCollector(updater, null, (byte) 2));
        // Messages and events from the settings view model are handled by collectors bound to this
        // fragment, not to the card.
        NavHost.collectOnViewLifecycle(this, getSettingsViewModel().messages, new ProfileCollector(this, null, (byte) 0));
        NavHost.collectOnViewLifecycle(this, getSettingsViewModel().events, new ProfileCollector(this, null, (byte) 1));

        // subscription section
        NavController navController = NavHostFragment.findNavController(this);
        // The section takes its navigation actions, fragment actions and the account logout
        // reference as one SubscriptionActions. The subscription refresh reference is passed
        // separately.
        SubscriptionSection subscriptionSection = new SubscriptionSection((FragmentProfileBinding) getBinding(),
                new SubscriptionActions(new NavigateAction(navController, (byte) 3), new ProfileAction(this, (byte) 2),
                        new NavigateAction(navController, (byte) 4), new ProfileAction(this, (byte) 3),
                        new NavigateAction(navController, (byte) 5), new NavigateAction(navController, (byte) 2),
                        new ActionReference(0, (AccountViewModel) accountViewModel.getValue(),
                                AccountViewModel.class, "logout", "logout()V", 0, (byte) 2)),
                new ActionReference(0, (SubscriptionViewModel) subscriptionViewModel.getValue(),
                        SubscriptionViewModel.class, "refresh", "refresh()V", 0, (byte) 3));
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner owner = getViewLifecycleOwner();
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed; each new view adds a fresh one.
        dispatcher.addCallback(owner, subscriptionSection.backCallback);
        // The drawer's items follow the feature flags and the subscription.
        NavHost.collectOnViewLifecycle(this, ((SubscriptionViewModel) subscriptionViewModel.getValue()).flags,
                new ScreenStateBinder((byte) 5, null, subscriptionSection, this));
        // paidUntil values reach bindPaid as a nullable Long through a suspend reference to the
        // section.
        NavHost.collectOnViewLifecycle(this, ((SubscriptionViewModel) subscriptionViewModel.getValue()).paidUntil,
                new SuspendReference(subscriptionSection, SubscriptionSection.class, "bindPaid", "bindPaid(Ljava/lang/Long;)V", (byte) 3));

        // course selection
        // The course row toggles one course by its string ID or selects all courses, both through
        // the course view model.
        ProgressView courseRow = new ProgressView(((FragmentProfileBinding) getBinding()).progressSection,
                new MethodReference(1, (CourseViewModel) courseViewModel.getValue(), CourseViewModel.class,
                        "toggleCourse", "toggleCourse(Ljava/lang/String;)V", 0, (byte) 7),
                new ActionReference(0, (CourseViewModel) courseViewModel.getValue(), CourseViewModel.class, "selectAll",
                        "selectAll()V", 0, (byte) 5), (byte) 5);
        // Course selection state is collected straight into the row built above.
        NavHost.collectOnViewLifecycle(this, ((CourseViewModel) courseViewModel.getValue()).selection,
                new ResultHandler((byte) 9, null, courseRow));
        // One account-state collector updates the subscription section, the subscription card ref
        // and the header ref together.
        NavHost.collectOnViewLifecycle(this, ((AccountViewModel) accountViewModel.getValue()).accountState,
                new AccountCollector(this, subscriptionSection, subscriptionCard, headerRef, null, (byte) 1));
        // Auth events are collected separately from account state, by a collector bound to this
        // fragment.
        NavHost.collectOnViewLifecycle(this, ((AccountViewModel) accountViewModel.getValue()).authEvents,
                new AuthEventCollector((byte) 3, null, this));
    }

    /**
     * Returns the cached instance; the settings lazy resolves on its first read, which happens
     * while the account card is wired.
     */
    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) settingsViewModel.getValue();
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second check under the lock ensure only one manager is ever
        // stored.
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Runs its body once; later calls keep the first wrapper and flag.
        if (componentContext == null) {
            // Uses super.getContext because the overriding getContext calls back into this method.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory and falls back to it for view
        // models Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once detached, the framework context is null and null is returned, unless the flag
        // disables this check and the cached wrapper is handed out.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
