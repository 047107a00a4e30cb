// Stands in for an R8-renamed library interface of ri0, not identified: its one method, R8 name g,
// hands out a new m40.
package unnamed;

public interface hn0 {
    m40 g();
}
