package unnamed;

public final class ScreenViewModel extends BaseViewModel {
  public final TicketRepository repository;
  public final NotificationRepository request;
  public final FeatureFlagRepository config;
  public final StateHolder state;
  public final ObservableState items;
  public final ObservableState flow;

  public ScreenViewModel(
    TicketRepository repository, NotificationRepository request, FeatureFlagRepository config) {
    super();

    // request and config must be non-null. repository is not checked.
    request.getClass();
    config.getClass();

    this.repository = repository;
    this.request = request;
    this.config = config;

    this.state = FlowFactory.stateFlowOf(NoItems.INSTANCE);

    this.items = request.items;

    this.flow = config.state;

    // Launched last in the constructor, after every field is set, so the task sees them
    // initialized.
    PlaylistPage.launch(Awaiter.viewModelScope(this), null, new SuspendTask((byte) 7, null, this), 3);
  }
}
