package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

/**
 * Component of one activity. It gives the activity its view-model factory and builds the
 * components of the fragments the activity hosts.
 */
public final class ViewModelGraph implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {
  /**
   * Points back at this same instance.
   */
  public final ViewModelGraph viewModelC = this;

  public final ServiceLocator appModule;

  public final RetainedComponent provider;

  public final Activity activity;

  public ViewModelGraph(ServiceLocator applicationContextModule, RetainedComponent viewModelActivityRetainedC, Activity activity) {
    this.appModule = applicationContextModule;
    this.provider = viewModelActivityRetainedC;
    this.activity = activity;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return buildViewModelFactory();
  }

  /**
   * Builds the factory from the names of the view models the component provides, each mapped to
   * true, plus the app module and the retained component.
   */
  public final DefaultViewModelFactories.InternalFactoryFactory buildViewModelFactory() {
    // The keys are those of ViewModelComponent.getHiltViewModelMap.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(ViewModelComponent.KEYS.length);

    for (String key : ViewModelComponent.KEYS) {
      builder.put(key, true);
    }

    // The map is finished here, and no keys are added after this point.
    ImmutableMap immutable = builder.buildOrThrow();

    // Keys are class names; the wrapper finds them by the requested class's name.
    java.util.Map viewModelKeys = LazyClassKeyMap.of(immutable);

    // The app module and retained component go into the view-model component builder. That
    // builder is then paired with the key map in the returned factory.
    ViewModelComponent.Builder componentBuilder = new ViewModelComponent.Builder(this.appModule, this.provider);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, componentBuilder);
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    final ViewModelGraph activityComponent = this;
    return new FragmentComponentBuilder() {
      public Fragment fragment;

      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
      }

      @Override
      public FragmentComponent build() {
        return new ComponentImpl(activityComponent.appModule, activityComponent.provider, activityComponent, fragment);
      }
    };
  }
}
