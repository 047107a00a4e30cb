// Stands in for the R8-renamed library interface jd1 that CompositeCallback joins with jy; no member
// of it is called.
package unnamed;

public interface jd1 {
}
