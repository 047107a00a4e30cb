/*
 * Pairs an upstream flow with a block, with the constructor's argument order setting the mode:
 * upstream first gives mode 1, which collects upstream through a StateCollector sharing a boolean
 * flag with the block; block first gives mode 0, which runs the block once against a SafeCollector
 * before collecting upstream directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class FlowGuard<T> : Flow<T> {
    private val mode: Byte
    private val block: suspend (Any?) -> Any?
    private val upstream: Flow<T>

    constructor(upstream: Flow<T>, block: suspend (Any?) -> Any?) {
        this.mode = 1
        this.upstream = upstream
        this.block = block
    }

    constructor(block: suspend (Any?) -> Any?, upstream: Flow<T>) {
        this.mode = 0
        this.block = block
        this.upstream = upstream
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode.toInt()) {
            0 -> {
                // Runs the block against a safe collector before the upstream is collected.
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    block(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                // Upstream starts only after the block returns; if the block throws, upstream is
                // never collected.
                upstream.collect(collector)
            }
            else -> {
                // A new flag per collect call, so each collection starts with its own state.
                val state = Ref.BooleanRef()
                upstream.collect(StateCollector(state, collector, block))
            }
        }
    }
}
