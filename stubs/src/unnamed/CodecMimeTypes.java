// Stands in for the holder class of Media3's default MIME type constant that AppSettings (a copy
// of TrackSelectionParameters) and ClickHandler read to initialize it.
package unnamed;

public final class CodecMimeTypes {
    public static final String DEFAULT;

    static {
        DEFAULT = "";
    }

    private CodecMimeTypes() {
    }
}
