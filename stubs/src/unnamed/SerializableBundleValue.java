// Stands in for the wrapper MiscUtils.toBundleValue puts a Serializable value in, to be written to a
// Bundle as a Serializable.
package unnamed;

import java.io.Serializable;

public final class SerializableBundleValue implements BundleValue, Serializable {
    public final Object value;

    public SerializableBundleValue(Object value) {
        this.value = value;
    }
}
