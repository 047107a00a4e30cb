// Stands in for the library interface AbstractScope implements; no member of it is called, so it
// declares none.
package unnamed;

public interface ShapeEdge {
}
