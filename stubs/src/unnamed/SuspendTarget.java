// Stands in for the owner of the suspending method whose continuation is CoroutineContinuation2:
// run(first, second, continuation) is that method as compiled (the arguments come back from the
// continuation when it resumes).
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendTarget {
    Object run(Object first, Object second, Continuation continuation);
}
