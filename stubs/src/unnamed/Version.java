// Stands in for the version value MinTracker compares: a number ordered by its value.
package unnamed;

public final class Version implements Comparable<Version> {
    public final long number;

    public Version(long number) {
        this.number = number;
    }

    @Override
    public int compareTo(Version other) {
        return Long.compare(number, other.number);
    }
}
