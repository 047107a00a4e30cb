package unnamed

/**
 * The sheet-behaviour callback built by the sheet cases of TaggedDelegate and TypedWrapper: [kind]
 * selects the behaviour and [target] is the delegate that built it.
 */
class BehaviorCallback(@JvmField val target: Any?, @JvmField val kind: Byte)
