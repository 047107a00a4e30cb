/*
 * Serializes int arrays one element at a time through kotlinx.serialization, using a shared
 * singleton built on the int element serializer. Decoding appends each decoded int to an
 * IntArrayBuilder that starts with a 10-slot buffer. Encoding writes the first size entries of the
 * array, each with its index, using the descriptor inherited from the base codec.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;

public final class IntArrayCodec extends ArrayCodecBase {
    public static final IntArrayCodec INSTANCE = new IntArrayCodec(IntSerializer.INSTANCE);

    @Override
    public final ArrayBuilder createBuilder() {
        IntArrayBuilder builder = new IntArrayBuilder();
        int[] buffer = new int[10];
        builder.buffer = buffer;
        builder.position = 0;
        return builder;
    }

    @Override
    public final int getSize(Object content) {
        int[] intArray = (int[]) content;
        // getClass() throws NullPointerException on a null array before its length is read.
        intArray.getClass();
        return intArray.length;
    }


    @Override
    public final void writeElement(CompositeDecoder decoder, int index, Object builder) {
        IntArrayBuilder intBuilder = (IntArrayBuilder) builder;
        // The same getClass() null check runs on the builder before it is used.
        intBuilder.getClass();

        int element = decoder.decodeIntElement(descriptor, index);

        // Called before the write so the buffer has a slot at position: with the initial 10 slots,
        // the eleventh element goes to index 10.
        ArrayBuilder.ensureCapacity(intBuilder);
        int currentIndex = intBuilder.position;
        intBuilder.position = currentIndex + 1;
        intBuilder.buffer[currentIndex] = element;
    }



    @Override
    public final void writeValues(CompositeEncoder encoder, Object content, int size) {
        int[] intArray = (int[]) content;
        encoder.getClass();
        intArray.getClass();

        // size comes from the caller; a size larger than the array length makes the indexing
        // throw.
        for (int i = 0; i < size; i++) {
            int element = intArray[i];
            encoder.encodeIntElement(descriptor, i, element);
        }
    }

    public IntArrayCodec(KSerializer kSerializer) {
        super(kSerializer);
    }
}
