package unnamed

import android.content.Context

/** The context wrapped by TaggedDelegate's kind 16, with the kind that selects its use. */
class ContextHelper(@JvmField val context: Context, @JvmField val kind: Int)
