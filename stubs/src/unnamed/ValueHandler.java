// Stands in for a library interface, not identified: the receiver of the suspend function that
// PasswordValidationFunction cases 3 and 4 reference (ValueHandlers.handle), which handles each
// HandledValue.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueHandler {
    Object handle(HandledValue value, Continuation continuation);
}
