/*
 * Supplies every view model created through Hilt. The constructor builds one Provider per class
 * name in KEYS. Each provider wires its view model from the singleton's numbered providers, this
 * component's SavedStateHandle and repositories built on the spot. getHiltViewModelMap pairs KEYS
 * with providers by index into a class-keyed map, and no assisted factories are offered. Builder
 * collects the saved state handle and lifecycle, then build creates the component.
 */
package unnamed;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.quabenia.educationlibrary.presentation.payment.PaymentViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component of one view model: HiltViewModelFactory builds it for each view model it creates and
 * takes the view model from its map, keyed by class name.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /** The class names of the view models this component provides, the keys of both maps. */
    public static final String[] KEYS = {
        "unnamed.SplashViewModel", "unnamed.PdfViewModel", "unnamed.ScreenViewModel", "unnamed.PhoneViewModel",
        "unnamed.OtpViewModel", "unnamed.LoginViewModel", "unnamed.ChangePasswordViewModel", "unnamed.SignupViewModel",
        "unnamed.VerifyCodeViewModel", "unnamed.ForgotPasswordViewModel", "unnamed.HomeViewModel",
        "unnamed.MyCoursesViewModel", "unnamed.CourseProgressViewModel", "unnamed.FocusViewModel",
        "unnamed.PlayerViewModel", "unnamed.LeagueViewModel", "unnamed.PlanViewModel", "unnamed.AccountViewModel",
        "unnamed.EditProfileViewModel", "unnamed.ContactUsViewModel", "unnamed.NotificationsViewModel",
        "unnamed.SettingsViewModel", "unnamed.SubscriptionViewModel", "unnamed.CourseViewModel",
        "com.quabenia.educationlibrary.presentation.payment.PaymentViewModel", "unnamed.TransactionsViewModel",
        "unnamed.SurveyViewModel", "unnamed.AssessmentViewModel",
    };

    /**
     * Source of app-wide objects. Its providers are mostly read inside each lambda, so they are
     * queried when a view model is created, not when the component is built.
     */
    public final ServiceLocator singleton;
    public final RetainedComponent retained;
    /**
     * The saved state of the view model being built; every provider below that takes a
     * SavedStateHandle receives this same instance.
     */
    public final SavedStateHandle savedStateHandle;
    /** One provider per key of KEYS, in the same order. */
    public final Provider[] providers;

    public ViewModelComponent(ServiceLocator singleton, RetainedComponent retained, SavedStateHandle savedStateHandle) {
        this.singleton = singleton;
        this.retained = retained;
        this.savedStateHandle = savedStateHandle;
        // Fetched once, when the component is built, and shared by every lambda that uses errors
        // (tickets, league, settings, assessment). newProgressRepository and
        // newSubscriptionRepository call provider14 again on each use.
        ApiErrorMapper errors = (ApiErrorMapper) singleton.provider14.get();
        // The order must match KEYS exactly, because index i here is registered under KEYS[i]. For
        // example, index 8 is VerifyCodeViewModel in both arrays. A new view model needs its class
        // name and its provider added at the same position.
        this.providers = new Provider[] {
            () -> new SplashViewModel((ErrorReporter) singleton.provider42.get(), (ApiService) singleton.provider2.get()),
            // The session repository is built as the focus session's is (ServiceProvider case 1).
            () -> new PdfViewModel(savedStateHandle, (PdfStreamOpener) singleton.singleton72.get(), newSessionRepository()),
            () -> new ScreenViewModel(new TicketRepository((ConfigRepository) singleton.provider46.get(), errors),
                (NotificationRepository) singleton.provider30.get(), (FeatureFlagRepository) singleton.provider45.get()),
            () -> new PhoneViewModel(new TypedWrapper(new OtpRepository((ApiService) singleton.provider2.get()))),
            () -> new OtpViewModel(savedStateHandle, new OtpRepository((ApiService) singleton.provider2.get())),
            () -> new LoginViewModel((AuthRepository) singleton.provider59.get()),
            () -> new ChangePasswordViewModel((AuthRepository) singleton.provider59.get()),
            () -> new SignupViewModel((AuthRepository) singleton.provider59.get()),
            () -> new VerifyCodeViewModel(savedStateHandle, (AuthRepository) singleton.provider59.get()),
            () -> new ForgotPasswordViewModel((AuthRepository) singleton.provider59.get()),
            () -> new HomeViewModel((CatalogSource) singleton.provider36.get(), newSubscriptionRepository()),
            () -> new MyCoursesViewModel(newSubscriptionRepository(), (CatalogSource) singleton.provider36.get()),
            () -> new CourseProgressViewModel(savedStateHandle,
                new CourseItemRepository((CatalogSource) singleton.provider36.get(), newSubscriptionRepository()),
                new QuizMetaFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule).getResources()),
                new QuizRepository((CatalogSource) singleton.provider36.get()), (DownloadRepository) singleton.provider57.get(),
                new CourseItemResolver((CatalogSource) singleton.provider36.get()), (FeatureFlagRepository) singleton.provider45.get()),
            () -> new FocusViewModel(savedStateHandle, (DataRepository) singleton.provider1.get()),
            () -> new PlayerViewModel(savedStateHandle, (MediaUrlResolver) singleton.singleton73.get(), newSessionRepository()),
            () -> new LeagueViewModel(new LeagueRepository((UserApi) singleton.provider16.get(), errors),
                (LibraryRepository) singleton.provider65.get(), (ConfigRepository) singleton.provider46.get(), errors),
            () -> new PlanViewModel((CatalogSource) singleton.provider36.get(), (PlanStartDates) singleton.provider74.get(),
                (LoggerStore) singleton.provider61.get(), newProgressRepository(), (ApiService) singleton.provider2.get(),
                (ErrorReporter) singleton.provider42.get(), (EventRepository) singleton.provider19.get()),
            () -> new AccountViewModel((ApiService) singleton.provider2.get()),
            () -> new EditProfileViewModel((AccountRepository) singleton.provider58.get(), (AuthRepository) singleton.provider59.get()),
            () -> new ContactUsViewModel(new TicketRepository((ConfigRepository) singleton.provider46.get(), errors),
                (TokenStorage) singleton.provider7.get()),
            () -> new NotificationsViewModel((NotificationRepository) singleton.provider30.get()),
            () -> new SettingsViewModel((LibraryRepository) singleton.provider65.get(), errors),
            () -> new SubscriptionViewModel(newSubscriptionRepository(), (FeatureFlagRepository) singleton.provider45.get()),
            () -> new CourseViewModel(newProgressRepository()),
            () -> new PaymentViewModel(savedStateHandle, new PaymentRepository((PaymentFlow) singleton.provider68.get(),
                (CatalogSource) singleton.provider36.get(), (ApiService) singleton.provider2.get()),
                new PaymentUseCase((PaymentFlow) singleton.provider68.get()), new PaymentUseCase((PaymentFlow) singleton.provider68.get()),
                new DispatcherProvider()),
            () -> new TransactionsViewModel((AccountRepository) singleton.provider58.get()),
            () -> new SurveyViewModel((SurveyRepository) singleton.provider47.get()),
            () -> new AssessmentViewModel(savedStateHandle, new RemoteAssessmentRepository((NotificationApi) singleton.provider31.get(),
                errors, (CatalogSource) singleton.provider36.get()), (ApiService) singleton.provider2.get()),
        };
    }

    /**
     * Builds a fresh repository on each call, so PdfViewModel and PlayerViewModel each get their
     * own, holding the session that singleton.newSession() returns at that call.
     */
    private SessionRepository newSessionRepository() {
        return new SessionRepository(singleton.newSession(), (EventSink) singleton.provider26.get(), new WallClock((byte) 26), (byte) 0);
    }

    /**
     * Builds a new ProgressRepository per call, so PlanViewModel and CourseViewModel do not share
     * one; its parts come from the singleton's providers at that moment.
     */
    private ProgressRepository newProgressRepository() {
        return new ProgressRepository((ConfigSource) singleton.provider18.get(), (ApiErrorMapper) singleton.provider14.get(), (ScopeFactory) singleton.provider21.get(),
            (EventBuffer) singleton.provider20.get(), (LearningEventUploader) singleton.provider17.get());
    }

    /**
     * Builds a new instance per call, so Home, MyCourses, Subscription and CourseProgress (through
     * CourseItemRepository) each get their own, with HomeViewModel and MyCoursesViewModel built
     * from it directly.
     */
    private SubscriptionRepository newSubscriptionRepository() {
        return new SubscriptionRepository((UserApi) singleton.provider16.get(), (ApiErrorMapper) singleton.provider14.get());
    }

    @Override
    public final Map getHiltViewModelMap() {
        // The keys are the same as those of ViewModelGraph.buildViewModelFactory.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(KEYS.length);
        // Pairs entries by index, so providers must have at least KEYS.length entries. A duplicate
        // class name in KEYS makes buildOrThrow throw IllegalArgumentException.
        for (int i = 0; i < KEYS.length; i++) {
            builder.put(KEYS[i], providers[i]);
        }
        // Wraps the string-keyed map so Hilt can look providers up by view model class while the
        // keys stay class-name strings.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // Empty, so this component creates none of its view models through assisted factories.
        return ImmutableMap.of();
    }

    /** Built by HiltViewModelFactory with the view model's saved state and lifecycle. */
    public static final class Builder implements ViewModelComponentBuilder {
        public final ServiceLocator singleton;
        public final RetainedComponent retained;
        /**
         * Must be set through savedStateHandle() before build(), which passes the field on as it
         * stands.
         */
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        /**
         * Takes the two outer components; the per-view-model values arrive through the setters.
         */
        public Builder(ServiceLocator singleton, RetainedComponent retained) {
            this.singleton = singleton;
            this.retained = retained;
        }

        @Override
        public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = lifecycle;
            return this;
        }

        @Override
        public final ViewModelComponent build() {
            // Each build makes a new component and a new providers array, while singleton and
            // retained are shared by every component this builder makes.
            return new ViewModelComponent(singleton, retained, savedStateHandle);
        }
    }
}
