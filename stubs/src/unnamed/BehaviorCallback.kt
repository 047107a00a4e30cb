// Stands in for the drag and state callbacks (one class) of Material's sheet behaviours
// (BottomSheetBehavior, SideSheetBehavior) that TaggedDelegate and TypedWrapper build with
// themselves as owner; neither keeps the reference. Only the constructor they call is here.
package unnamed

/** A callback of [owner]; [kind] names which one. */
class BehaviorCallback(@JvmField val owner: Any, @JvmField val kind: Byte)
