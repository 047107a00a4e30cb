/*
 * Kotlin coroutine continuation frame for StateMachine.resume. It holds session, key, keys, index
 * and flag across a suspension, and it passes itself back to resume when invoked.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public final StateMachine outer;

    public Session session;
    public String key;
    public int label;
    public Object result;

    public byte flag;

    public String[] keys;
    public int index;

    public StateMachineContinuation(StateMachine outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the top bit of label before re-entering resume with this
        // frame.
        label |= 0x80000000;
        return outer.resume(null, 0, this);
    }
}
