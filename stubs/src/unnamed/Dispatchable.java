// Stands in for the library call, not identified, that CodeDispatcher runs (both of its codes end
// in dispatch()).
package unnamed;

public interface Dispatchable {
    void dispatch();
}
