/*
 * View model that keeps three repositories and exposes a state flow that starts as an empty list,
 * along with the unread-count and flag flows taken from the repositories. It launches a coroutine
 * as soon as it is built.
 */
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
  public final NotificationRepository notifications;
  public final FeatureFlagRepository flagRepository;
  public final MutableStateFlow state;
  public final StateFlow unreadCount;
  public final StateFlow flags;

  public ScreenViewModel(
    TicketRepository repository, NotificationRepository notifications, FeatureFlagRepository flagRepository) {
    super();

    // notifications and flagRepository must be non-null. repository is not checked.
    notifications.getClass();
    flagRepository.getClass();

    this.repository = repository;
    this.notifications = notifications;
    this.flagRepository = flagRepository;

    this.state = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    // Both flows are fetched once here and held, not fetched again on each read.
    this.unreadCount = notifications.getUnreadCountFlow();

    this.flags = flagRepository.getFlags();

    // The coroutine is launched last, after every field is set, and in viewModelScope, so it is
    // cancelled when the view model is cleared.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask((byte) 7, null, this));
  }
}
