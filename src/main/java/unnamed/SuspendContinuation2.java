/*
 * Resume state for PaymentFlow.fetchOrder: invokeSuspend saves the result, sets the top bit of
 * label, and calls fetchOrder again with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PaymentFlow flow;

    public SuspendContinuation2(PaymentFlow paymentFlow, ContinuationImpl continuation) {
        super(continuation);
        this.flow = paymentFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.fetchOrder(null, this);
    }
}
