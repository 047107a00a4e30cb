// Stands in for the type of the value CoroutineContinuation2 keeps across a suspension point of
// SuspendTarget.run (its frame); nothing reads a member of it.
package unnamed;

public interface FrameValue {
}
