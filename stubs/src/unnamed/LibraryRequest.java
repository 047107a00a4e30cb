// Stands in for the request RequestCallback.createRequest makes (library not identified); no
// member of it is read.
package unnamed;

public interface LibraryRequest {
}
