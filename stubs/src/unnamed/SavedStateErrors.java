// Stands in for the outlined throw helper of androidx.savedstate's typed Bundle reads
// (keyOrValueNotFoundError): the key is absent, holds null or holds another type.
package unnamed;

public final class SavedStateErrors {
    private SavedStateErrors() {
    }

    public static void keyOrValueNotFoundError(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                + "'. It may be missing, null, or not of the expected type.");
    }
}
