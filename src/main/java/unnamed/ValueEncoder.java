package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.modules.SerializersModule;

public interface ValueEncoder {
    /**
     * Composite values start with beginStructure. Single values go through the encode methods
     * directly.
     */
    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    void encodeBoolean(boolean z);

    void encodeByte(byte b);

    void encodeChar(char c);

    void encodeDouble(double d);

    void encodeEnum(SerialDescriptor descriptor, int i);

    void encodeFloat(float f);

    void encodeInt(int i);

    ValueEncoder encodeInline(SerialDescriptor descriptor);

    void encodeLong(long j);

    void encodeNull();

    void encodeSerializableValue(SerializationStrategy serializer, Object obj);

    void encodeShort(short s);

    void encodeString(String str);

    SerializersModule getSerializersModule();
}
