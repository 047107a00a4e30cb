/*
 * Converts ParsedInt to and from the serialization format as an inline value named kotlin.UInt
 * over the Int primitive serializer. serialize writes ParsedInt's data field through an inline
 * encoder, and deserialize reads an int back the same way and wraps it in a new ParsedInt. Both
 * directions share one descriptor.
 */
package unnamed;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class UIntSerializer implements KSerializer {

    public static final UIntSerializer INSTANCE = new UIntSerializer();

    /**
     * The descriptor is built once and passed to both encodeInline and decodeInline, so both
     * directions agree on the format.
     */
    public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UInt", BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));

    @Override
    public final Object deserialize(Decoder decoder) {
        int value = decoder.decodeInline(descriptor).decodeInt();
        return new ParsedInt(value);
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value must be a ParsedInt. Anything else, null included, fails here with a
        // ClassCastException or NullPointerException before anything is encoded.
        int data = ((ParsedInt) value).data;
        encoder.encodeInline(descriptor).encodeInt(data);
    }
}
