// Stands in for kotlinx.serialization.internal.PrimitiveArraySerializer, whose members are
// internal under other names (builder, collectionSize, readElement, writeContent, a private
// descriptor): the base of IntArrayCodec (a copy of IntArraySerializer). Only the members that
// IntArrayCodec overrides or reads.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

public abstract class ArrayCodecBase {
    /** The array's descriptor, built from the element's as the library does. */
    public final SerialDescriptor descriptor;

    public ArrayCodecBase(KSerializer primitiveSerializer) {
        this.descriptor = new PrimitiveArrayDescriptor(primitiveSerializer.getDescriptor());
    }

    public abstract ArrayBuilder createBuilder();

    public abstract int getSize(Object content);

    public abstract void writeElement(CompositeDecoder decoder, int index, Object builder);

    public abstract void writeValues(CompositeEncoder encoder, Object content, int size);
}
