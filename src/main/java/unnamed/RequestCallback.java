/*
 * Request callback with no-op lifecycle hooks; implementers build requests.
 */
package unnamed;

public interface RequestCallback {
  default void onStart() {
  }

  default void onEvent(Event event) {
  }

  default void onStop() {
  }

  LibraryRequest createRequest(RequestParams params);
}
