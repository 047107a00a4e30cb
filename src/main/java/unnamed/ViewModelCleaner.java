package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.hilt.EntryPoints;

public final class ViewModelCleaner extends ViewModel {

  public final RetainedComponent owner;

  public final ViewModelHandle holder;

  public ViewModelCleaner(RetainedComponent provideViewModelLifecycleOwner, ViewModelHandle hiltViewModelFactory) {
    this.owner = provideViewModelLifecycleOwner;
    this.holder = hiltViewModelFactory;
  }

  @Override
  public final void onCleared() {
    // The cast checks the owner's type before its clearable provider is used.
    Object checkedObject = (RetainedEntryPoint) EntryPoints.get(this.owner, RetainedEntryPoint.class);
    // On clear, the retained component's clearable is fetched and cleared.
    Object holdersObject = ((RetainedComponent) checkedObject).clearableProvider.get();
    Object mutableMapObject = ((Clearable) holdersObject);
    ((Clearable) mutableMapObject).clear();
  }
}
