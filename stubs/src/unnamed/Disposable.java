// Stands in for a Media3 listener interface, not identified, that OwnerDispatcher implements: told
// of one round of player events, as a unnamed.FlagSet.
package unnamed;

public interface Disposable {
    void dispatch(FlagSet events);
}
