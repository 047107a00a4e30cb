// Stands in for the Parcel helper class of play-services-auth-api-phone (obfuscated, in a package
// Java cannot name). Callers read its static field only so that the class is loaded before they
// write a Parcel, as the library code does; the value is not used. The library's field holds the
// class loader Parcelables are read with; here it is that loader's identity hash.
package unnamed;

public final class ParcelHelper {
    public static final int version = System.identityHashCode(ParcelHelper.class.getClassLoader());

    private ParcelHelper() {
    }
}
