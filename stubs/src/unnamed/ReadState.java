// Stands in for androidx.datastore.core.State (internal to DataStore 1.1.1): what a data store
// knows of its file. ReadResult is its Data state.
package unnamed;

public abstract class ReadState {
}
