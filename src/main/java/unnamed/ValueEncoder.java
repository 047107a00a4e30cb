/*
 * Contract for writing one value into a serial format. There is a call for each primitive and for
 * strings, null, an enum by its index and nested values through a serializer. beginStructure opens
 * a composite encoder for multi-element values, and encodeInline returns an encoder for an inline
 * value's content.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.modules.SerializersModule;

public interface ValueEncoder {
    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    void encodeDouble(double value);

    void encodeEnum(SerialDescriptor descriptor, int index);

    void encodeFloat(float value);

    void encodeInt(int value);

    ValueEncoder encodeInline(SerialDescriptor descriptor);

    void encodeLong(long value);

    void encodeNull();

    void encodeSerializableValue(SerializationStrategy serializer, Object value);

    void encodeShort(short value);

    void encodeString(String value);

    SerializersModule getSerializersModule();
}
