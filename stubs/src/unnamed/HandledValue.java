// Stands in for a library type, not identified: the value the suspend function ValueHandlers.handle
// hands to its ValueHandler receiver.
package unnamed;

public abstract class HandledValue {
}
