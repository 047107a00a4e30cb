// Stands in for kotlinx.serialization.internal.PrimitiveArrayBuilder, whose members are internal:
// a growing buffer of primitives. ensureCapacity(builder) is its ensureCapacity$default, which
// makes room for one more element.
package unnamed;

public abstract class ArrayBuilder {
    public abstract int getPosition();

    public abstract void ensureCapacity(int requiredCapacity);

    public static void ensureCapacity(ArrayBuilder builder) {
        builder.ensureCapacity(builder.getPosition() + 1);
    }
}
