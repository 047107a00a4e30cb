// Stands in for a library type, not identified: the value the suspend function ValueHandlers.L
// hands to its ValueHandler receiver.
package unnamed;

public abstract class HandledValue {
}
