// Stands in for the holder of the field offsets used in place of atomicfu's field updaters in
// kotlinx.coroutines: STATE_OFFSET is the offset of CancellableContinuationImpl's state field,
// which DispatchedTask.takeState reads.
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class Callback {
    public static final long STATE_OFFSET = stateOffset();

    private Callback() {}

    private static long stateOffset() {
        try {
            return UnsafeHolder.unsafe.objectFieldOffset(
                    CancellableContinuationImpl.class.getDeclaredField("_state$volatile"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
