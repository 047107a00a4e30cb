package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScreenViewModel extends ViewModel {
  public final TicketRepository repository;
  public final NotificationRepository request;
  public final FeatureFlagRepository config;
  public final MutableStateFlow state;
  public final StateFlow items;
  public final StateFlow flow;

  public ScreenViewModel(
    TicketRepository repository, NotificationRepository request, FeatureFlagRepository config) {
    super();

    // request and config must be non-null. repository is not checked.
    request.getClass();
    config.getClass();

    this.repository = repository;
    this.request = request;
    this.config = config;

    this.state = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    this.items = request.getUnreadCountFlow();

    this.flow = config.getFlags();

    // Launched last in the constructor, after every field is set, so the task sees them
    // initialized.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask((byte) 7, null, this));
  }
}
