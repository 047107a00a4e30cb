package unnamed;

/**
 * The int is read and written as is, wrapped in and unwrapped from ParsedInt.data with no range
 * check.
 */
public final class UIntSerializer implements fd1 {

    public static final UIntSerializer INSTANCE = new UIntSerializer();

    public static final PrimitiveDescriptor descriptor = ch.b(y91.a, "kotlin.UInt");

    @Override
    public final Object deserialize(r60 decoder) {
        int value = decoder.u(descriptor).q();
        return new ParsedInt(value);
    }


    @Override
    public final zt2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object path) {
        int data = ((ParsedInt) path).data;
        encoder.k(descriptor).l(data);
    }
}
