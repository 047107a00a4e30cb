// Stands in for the R8-renamed library interface jy that CompositeCallback joins with jd1; no member
// of it is called.
package unnamed;

public interface jy {
}
