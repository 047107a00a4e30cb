// Stands in for the wrapper MiscUtils.toBundleValue puts a non-Serializable value in, to be written
// to a Bundle as a Parcelable.
package unnamed;

public final class ParcelableBundleValue implements BundleValue {
    public final Object value;

    public ParcelableBundleValue(Object value) {
        this.value = value;
    }
}
