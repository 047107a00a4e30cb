// Stands in for the event type RequestCallback.onEvent receives (library not identified); no
// member of it is read.
package unnamed;

public interface Event {
}
