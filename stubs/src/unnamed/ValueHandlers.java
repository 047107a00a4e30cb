// Stands in for a library file class, not identified, whose suspend function
// PasswordValidationFunction cases 3 and 4 reference: it hands the value to the receiver.
package unnamed;

import kotlin.coroutines.Continuation;

public final class ValueHandlers {
    private ValueHandlers() {
    }

    public static Object handle(ValueHandler receiver, HandledValue value, Continuation continuation) {
        return receiver.handle(value, continuation);
    }
}
