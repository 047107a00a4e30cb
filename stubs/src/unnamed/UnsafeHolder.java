// Stands in for the sun.misc.Unsafe instance read in place of atomicfu's field updaters
// in kotlinx.coroutines: DispatchedTask.takeState (a copy of kotlinx's, merged with
// CancellableContinuationImpl's) reads the state field through it.
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeHolder {
    public static final Unsafe unsafe = load();

    private UnsafeHolder() {}

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
