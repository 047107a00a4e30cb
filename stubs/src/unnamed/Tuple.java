// Stands in for the library pair Defaults.DEFAULT is made of: a first value and a matcher.
package unnamed;

public final class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
