// Stands in for play-services' parcel helper (com.google.android.gms.internal.auth-api-phone.zzc,
// whose package name Java cannot spell), whose parcelable write CodecDelegate has inlined. Reading
// marker initialises the helper first, as the library code does; the value read is not used.
package unnamed;

public final class ParcelCodec {
    /** The class loader the helper reads parcelables with. */
    public static final ClassLoader classLoader = ParcelCodec.class.getClassLoader();

    public static final int marker = 0;

    private ParcelCodec() {
    }
}
