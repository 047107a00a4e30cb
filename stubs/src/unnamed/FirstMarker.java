// Stands in for a library interface of ri0, not identified; ri0 overrides no method of it, so it
// declares none.
package unnamed;

public interface FirstMarker {
}
