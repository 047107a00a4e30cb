package unnamed;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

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
    public static final String SPLASH_VIEW_MODEL = "unnamed.SplashViewModel";
    public static final String PDF_VIEW_MODEL = "unnamed.PdfViewModel";
    public static final String SCREEN_VIEW_MODEL = "unnamed.ScreenViewModel";

    public final ServiceLocator singleton;
    public final RetainedComponent retained;
    public final SavedStateHandle savedStateHandle;
    public final Provider splashViewModelProvider;
    public final Provider pdfViewModelProvider;
    public final Provider screenViewModelProvider;

    public ViewModelComponent(ServiceLocator singleton, RetainedComponent retained, SavedStateHandle savedStateHandle) {
        this.singleton = singleton;
        this.retained = retained;
        this.savedStateHandle = savedStateHandle;
        this.splashViewModelProvider = () -> new SplashViewModel((ErrorReporter) singleton.provider42.get(), (ApiService) singleton.provider2.get());
        // The session repository is built as the focus session's is (ServiceProvider case 1).
        this.pdfViewModelProvider = () -> new PdfViewModel(savedStateHandle, (PdfStreamOpener) singleton.singleton72.get(),
                new SessionRepository(singleton.newSession(), (EventSink) singleton.provider26.get(), new CacheHolder((byte) 26), (byte) 0));
        this.screenViewModelProvider = () -> new ScreenViewModel(
                new TicketRepository((ConfigRepository) singleton.provider46.get(), (ApiErrorMapper) singleton.provider14.get()),
                (NotificationRepository) singleton.provider30.get(), (FeatureFlagRepository) singleton.provider45.get());
    }

    @Override
    public final Map getHiltViewModelMap() {
        // The keys are the same as those of ViewModelGraph.buildViewModelFactory.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(3);
        builder.put(SPLASH_VIEW_MODEL, splashViewModelProvider);
        builder.put(PDF_VIEW_MODEL, pdfViewModelProvider);
        builder.put(SCREEN_VIEW_MODEL, screenViewModelProvider);
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /** Built by HiltViewModelFactory with the view model's saved state and lifecycle. */
    public static final class Builder implements ViewModelComponentBuilder {
        public final ServiceLocator singleton;
        public final RetainedComponent retained;
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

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
            return new ViewModelComponent(singleton, retained, savedStateHandle);
        }
    }
}
