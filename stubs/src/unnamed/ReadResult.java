// Stands in for androidx.datastore.core.Data (internal to DataStore 1.1.1): the store's file was
// read, at version read. ResultHandler case 3 compares versions.
package unnamed;

public final class ReadResult extends ReadState {
    /** The version of the data that was read. */
    public final int read;

    public ReadResult(int read) {
        this.read = read;
    }
}
