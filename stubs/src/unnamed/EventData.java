// Stands in for the library event type, not identified, that LibraryEventHandler.onEvent receives.
// None of its members is used.
package unnamed;

public interface EventData {}
