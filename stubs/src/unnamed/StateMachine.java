// Stands in for the owner of the suspending method whose continuation is StateMachineContinuation:
// resume(session, flags, continuation) is that method as compiled (on resumption the state comes
// from the continuation's fields).
package unnamed;

import kotlin.coroutines.Continuation;

public interface StateMachine {
    Object resume(Session session, int flags, Continuation continuation);
}
