package unnamed;

/** A download of a granted file that could not be completed; nothing of it is kept. */
public final class DownloadFailedException extends RuntimeException {
    public DownloadFailedException() {
        super("The download failed. Please try again.");
    }
}
