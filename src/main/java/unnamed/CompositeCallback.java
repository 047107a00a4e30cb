package unnamed;

/**
 * Joins FirstCallback and SecondCallback into one type and adds no members of its own.
 */
public interface CompositeCallback extends FirstCallback, SecondCallback {

}
