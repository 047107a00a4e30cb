// Stands in for the Glide (4.16) pieces of TaggedDelegate's supplier case that no public class
// matches: the supplier interface it implements and the loader it builds from a source context and
// Glide's MultiModelLoaderFactory. Only the members the case calls are here.
package unnamed

import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Creates the delegate object on first use. */
interface InstanceFactory {
    fun createDelegate(): Any
}

/** The context a [CompositeLoader] loads from. */
interface SourceContext

/** A loader over [context] that looks its model loaders up in [factory]. */
class CompositeLoader(@JvmField val context: SourceContext, @JvmField val factory: MultiModelLoaderFactory)
