// Stands in for kotlin.ULong's boxed form, whose box-impl/unbox-impl have no Java form:
// MiscUtils.parseLongOrNull (a copy of the stdlib's toULongOrNull) wraps the long in it. The long is
// read as unsigned.
package unnamed;

public final class ParsedLong {
    public final long data;

    public ParsedLong(long data) {
        this.data = data;
    }
}
