package unnamed;

public interface ValueEncoder {
    /**
     * Composite values start with beginStructure. Single values go through the encode methods
     * directly.
     */
    ow beginStructure(zt2 descriptor);

    void encodeBoolean(boolean z);

    void encodeByte(byte b);

    void encodeChar(char c);

    void encodeDouble(double d);

    void encodeEnum(zt2 descriptor, int i);

    void encodeFloat(float f);

    void encodeInt(int i);

    ValueEncoder encodeInline(zt2 descriptor);

    void encodeLong(long j);

    void encodeNull();

    void encodeSerializableValue(fd1 serializer, Object obj);

    void encodeShort(short s);

    void encodeString(String str);

    pi2 getSerializersModule();
}
