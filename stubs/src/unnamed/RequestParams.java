// Stands in for the parameters RequestCallback.createRequest receives (library not identified); no
// member of it is read.
package unnamed;

public interface RequestParams {
}
