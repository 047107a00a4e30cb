// Stands in for the value type MiscUtils.toBundleValue wraps for a Bundle (library not identified):
// a value is kept as is, or wrapped as Serializable or as Parcelable.
package unnamed;

public interface BundleValue {
}
