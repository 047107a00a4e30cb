// Stands in for the sealed result state that FailedResult ("Failed(message=...)") is one case of;
// the other cases are not in the tree.
package unnamed;

public interface ResultState {
}
