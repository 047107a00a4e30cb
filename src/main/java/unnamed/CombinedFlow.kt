package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that collects [upstream] through a [MappingCollector] built from the given dependencies.
 */
class CombinedFlow(
    val upstream: SourceFlow,
    val context: MappingContext,
    val state: MappingState,
    val options: MappingOptions,
) : Flow<Any?> {
    /** [kind] is the ordinal of the [MappingOptions] (0: every mapped value). */
    constructor(upstream: SourceFlow, context: MappingContext, state: MappingState, kind: Byte) :
        this(upstream, context, state, MappingOptions.entries[kind.toInt()])

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collect call builds a new MappingCollector around the downstream collector.
        upstream.collect(MappingCollector(collector, context, state, options))
    }
}
