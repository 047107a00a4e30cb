// Stands in for the callback supertype TickCallback extends; TickCallback adds onTick, and nothing
// calls a member of this one.
package unnamed;

public interface BaseCallback {
}
