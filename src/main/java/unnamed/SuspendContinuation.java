/*
 * Continuation for a suspended FlowCollectorAdapter.collect call: when resumed, it saves the
 * result and re-enters collect with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final FlowCollectorAdapter collector;

    public SuspendContinuation(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of resultState, keeping the other bits.
        this.resultState |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
