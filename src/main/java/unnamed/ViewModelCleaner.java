package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ViewModelCleaner extends ViewModel {

  public final RetainedComponent owner;

  public final SavedStateHandleHolder holder;

  public ViewModelCleaner(RetainedComponent owner, SavedStateHandleHolder holder) {
    this.owner = owner;
    this.holder = holder;
  }

  @Override
  public final void onCleared() {
    // The cast checks the owner's type before its retained lifecycle is used.
    Object entryPoint = EntryPoints.get(this.owner, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint.class);
    // On clear, the retained component's lifecycle is fetched and its listeners are told.
    RetainedLifecycleImpl lifecycle = (RetainedLifecycleImpl) ((RetainedComponent) entryPoint).getActivityRetainedLifecycle();
    lifecycle.dispatchOnCleared();
  }
}
