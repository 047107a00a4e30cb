package unnamed;

import java.util.Objects;

public final class RefreshCoordinator extends BaseCoordinator {
    public final VttDecoder accessTokenSource;
    public final VttDecoder refreshTokenSource;
    public final ErrorReporter errorHandler;
    public final MutableStateHolder accessTokenState;
    public final StateHolder accessTokenFlow;
    public final StateHolder refreshStateFlow;

    public RefreshCoordinator(PgsDecoder refreshApi, PgsDecoder accessApi, VttDecoder accessTokenSource, VttDecoder refreshTokenSource, ErrorReporter errorHandler) {
        super();
        // Only errorHandler is null-checked; the other arguments are stored or used as given.
        Objects.requireNonNull(errorHandler);
        this.accessTokenSource = accessTokenSource;
        this.refreshTokenSource = refreshTokenSource;
        this.errorHandler = errorHandler;
        // Starts with no value; refreshStateFlow combines this state with the refresh chain.
        this.accessTokenState = FlowFactory.mutableState(null);
        SourceStream accessStream = ((ApiService) accessApi.service).observe();
        ChainedFlow accessTokenChain = FlowBuilder.chain(new SuspendWrapper(accessStream, (byte) 0), new FlowSource((byte) 3, null, accessApi));
        // Shared in this coordinator's scope with a 5000 ms timeout policy and no initial value.
        this.accessTokenFlow = FlowSharing.share(new ResultGuard(new FlowCollectorAdapter(accessTokenChain, (byte) 5), new EnumEntryIterator(3, null, (byte) 3), (byte) 1), Awaiter.scopeOf(this), new TimeoutPolicy(5000L), null);
        SourceStream refreshStream = ((ApiService) refreshApi.service).observe();
        ChainedFlow refreshToken = FlowBuilder.chain(new SuspendWrapper(refreshStream, (byte) 0), new FlowSource((byte) 6, null, refreshApi));
        // Unlike accessTokenFlow, this shared flow starts from Defaults.INITIAL.
        this.refreshStateFlow = FlowSharing.share(new ResultGuard(new CombinedFlow(refreshToken, accessTokenState, new ReplayMapper(3, null, (byte) 2), (byte) 0), new ErrorRecoveryContinuation(3, null, (byte) 4), (byte) 1), Awaiter.scopeOf(this), new TimeoutPolicy(5000L), Defaults.INITIAL);
    }
}
