/*
 * Function0 that calls retry() on its bound MyCoursesViewModel receiver and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to MyCoursesViewModel.retry (the state view's retry action). */
public final class RetryReference extends FunctionReferenceImpl implements Function0 {
    public final byte code;

    public RetryReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte code) {
        super(arity, receiver, owner, name, signature, flags);
        this.code = code;
    }

    /**
     * The receiver is cast on every call, so a receiver of any other type throws
     * ClassCastException when invoked.
     */
    @Override
    public final Object invoke() {
        ((MyCoursesViewModel) this.receiver).retry();
        return Unit.INSTANCE;
    }
}
