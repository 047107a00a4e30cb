package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared UIntSerializer instance as a KSerializer.
 */
public final class SerializerProvider {

    public final KSerializer serializer() {
        return UIntSerializer.INSTANCE;
    }
}
