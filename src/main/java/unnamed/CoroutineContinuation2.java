/*
 * Holds the suspended state of a call into SuspendTarget.run: the resume label, the last result
 * and saved locals. On resume it stores the result, sets the sign bit of label and re-enters run
 * with only this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation2 extends ContinuationImpl {
    public FrameValue frame;
    public int label;
    public Object result;
    public String name;
    public final SuspendTarget outer;

    public CoroutineContinuation2(SuspendTarget outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.run(null, null, this);
    }
}
