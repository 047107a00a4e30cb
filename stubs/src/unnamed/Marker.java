// Stands in for a library interface, not identified, that ResourceFactory implements; no member of
// it is called, so it declares none.
package unnamed;

public interface Marker {
}
