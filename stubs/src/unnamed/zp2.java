// Stands in for the library file class whose suspend function PasswordValidationFunction cases 3
// and 4 reference: it hands the value to the receiver.
package unnamed;

import kotlin.coroutines.Continuation;

public final class zp2 {
    private zp2() {
    }

    public static Object L(yp2 receiver, sw0 value, Continuation continuation) {
        return receiver.handle(value, continuation);
    }
}
