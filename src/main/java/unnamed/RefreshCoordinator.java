package unnamed;

import java.util.Objects;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RefreshCoordinator extends ViewModel {
    public final VttDecoder accessTokenSource;
    public final VttDecoder refreshTokenSource;
    public final ErrorReporter errorHandler;
    public final MutableStateFlow accessTokenState;
    public final StateFlow accessTokenFlow;
    public final StateFlow refreshStateFlow;

    public RefreshCoordinator(PgsDecoder refreshApi, PgsDecoder accessApi, VttDecoder accessTokenSource, VttDecoder refreshTokenSource, ErrorReporter errorHandler) {
        super();
        // Only errorHandler is null-checked; the other arguments are stored or used as given.
        Objects.requireNonNull(errorHandler);
        this.accessTokenSource = accessTokenSource;
        this.refreshTokenSource = refreshTokenSource;
        this.errorHandler = errorHandler;
        // Starts with no value; refreshStateFlow combines this state with the refresh chain.
        this.accessTokenState = StateFlowKt.MutableStateFlow(null);
        SourceStream accessStream = ((ApiService) accessApi.service).observe();
        ChainedFlow accessTokenChain = FlowBuilder.chain(new SuspendWrapper(accessStream, (byte) 0), new FlowSource((byte) 3, null, accessApi));
        // Shared in this coordinator's scope with a 5000 ms timeout policy and no initial value.
        this.accessTokenFlow = FlowKt.stateIn(new ResultGuard(new FlowCollectorAdapter(accessTokenChain, (byte) 5), new EnumEntryIterator(3, null, (byte) 3), (byte) 1), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
        SourceStream refreshStream = ((ApiService) refreshApi.service).observe();
        ChainedFlow refreshToken = FlowBuilder.chain(new SuspendWrapper(refreshStream, (byte) 0), new FlowSource((byte) 6, null, refreshApi));
        // Unlike accessTokenFlow, this shared flow starts from Defaults.INITIAL.
        this.refreshStateFlow = FlowKt.stateIn(new ResultGuard(new CombinedFlow(refreshToken, accessTokenState, new ReplayMapper(3, null, (byte) 2), (byte) 0), new ErrorRecoveryContinuation(3, null, (byte) 4), (byte) 1), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Defaults.INITIAL);
    }
}
