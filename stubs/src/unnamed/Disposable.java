// Stands in for the R8-named listener interface (Media3) that OwnerDispatcher implements: told of
// one round of player events, as a unnamed.FlagSet.
package unnamed;

public interface Disposable {
    void dispatch(FlagSet events);
}
