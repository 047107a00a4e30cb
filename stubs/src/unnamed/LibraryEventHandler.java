// Stands in for a library listener interface, not identified, that one of the library classes
// merged into ProfileInstallerSupport implements; ProfileInstallerSupport.onEvent ignores the event.
package unnamed;

public interface LibraryEventHandler {
  void onEvent(EventData eventData);
}
