// Stands in for an R8-renamed library type, not identified: what hn0.g returns. Nothing calls a
// member of it.
package unnamed;

public interface m40 {
}
