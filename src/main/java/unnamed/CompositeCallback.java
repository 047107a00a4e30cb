package unnamed;

/**
 * Joins jd1 and jy into one type and adds no members of its own.
 */
public interface CompositeCallback extends jd1, jy {

}
