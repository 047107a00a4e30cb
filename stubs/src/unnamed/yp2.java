// Stands in for the receiver of the library suspend function that PasswordValidationFunction
// cases 3 and 4 reference (zp2.L): the one that handles each sw0 value.
package unnamed;

import kotlin.coroutines.Continuation;

public interface yp2 {
    Object handle(sw0 value, Continuation continuation);
}
