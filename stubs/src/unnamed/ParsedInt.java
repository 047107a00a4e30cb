// Stands in for kotlin.UInt's boxed form, whose box-impl/unbox-impl have no Java form:
// UIntSerializer (a copy of kotlinx.serialization's UIntSerializer) and MiscUtils.parseIntOrNull
// (a copy of the stdlib's toUIntOrNull) wrap the int in it. The int is read as unsigned.
package unnamed;

public final class ParsedInt {
    public final int data;

    public ParsedInt(int data) {
        this.data = data;
    }
}
