// Stands in for the R8-named call CodeDispatcher runs (both of its codes end in dispatch()).
package unnamed;

public interface Dispatchable {
    void dispatch();
}
