/*
 * Builds two state flows, scoped to this ViewModel, from the observed state streams of two
 * AuthStateHolder repositories. Each stream passes through FilteredFlow and then transformLatest,
 * so a new upstream value cancels the transform still running for the previous one. Each result is
 * wrapped in ResultGuard before stateIn shares it. The refresh chain is also combined with the
 * mutable accessTokenState, so a write to that state re-emits refreshStateFlow.
 */
package unnamed;

import java.util.Objects;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RefreshCoordinator extends ViewModel {
    public final PageSource accessTokenSource;
    public final PageSource refreshTokenSource;
    public final ErrorReporter errorHandler;
    public final MutableStateFlow accessTokenState;
    public final StateFlow accessTokenFlow;
    public final StateFlow refreshStateFlow;

    public RefreshCoordinator(AuthStateHolder refreshApi, AuthStateHolder accessApi, PageSource accessTokenSource, PageSource refreshTokenSource, ErrorReporter errorHandler) {
        super();
        Objects.requireNonNull(errorHandler);
        this.accessTokenSource = accessTokenSource;
        this.refreshTokenSource = refreshTokenSource;
        this.errorHandler = errorHandler;
        // Starts as null, and must exist before refreshStateFlow is built, because that flow's
        // combine reads it.
        this.accessTokenState = StateFlowKt.MutableStateFlow(null);
        Flow accessStream = ((ApiService) accessApi.getRepository()).observeState();
        Flow accessTokenChain = FlowKt.transformLatest(new FilteredFlow(accessStream, (byte) 0), new FlowLambda((byte) 3, null, accessApi));
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream running for 5 seconds after the
        // last collector leaves, so a collector that returns within that time reuses it, and the
        // cached value never expires; the initial value is null.
        this.accessTokenFlow = FlowKt.stateIn(new ResultGuard(new FlowCollectorAdapter(accessTokenChain, (byte) 5), new CourseErrorHandler(3, null, (byte) 3), (byte) 1), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
        Flow refreshStream = ((ApiService) refreshApi.getRepository()).observeState();
        Flow refreshToken = FlowKt.transformLatest(new FilteredFlow(refreshStream, (byte) 0), new FlowLambda((byte) 6, null, refreshApi));
        // Unlike accessTokenFlow, this shared flow starts from Defaults.DEFAULT.
        this.refreshStateFlow = FlowKt.stateIn(new ResultGuard(new CombinedFlow(refreshToken, accessTokenState, new ReplayMapper(3, null, (byte) 2), (byte) 0), new ErrorRecoveryContinuation(3, null, (byte) 4), (byte) 1), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Defaults.DEFAULT);
    }
}
