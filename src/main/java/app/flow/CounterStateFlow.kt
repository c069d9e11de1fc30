/*
 * Keeps an integer counter as a StateFlow built on SharedFlowImpl, updated by adding deltas to the
 * last replayed value.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared flow that replays only the latest count.
 */
private class CounterStateFlow(initialValue: Int) : StateFlow<Int>, SharedFlowImpl<Int>(
    1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST
) {
    init {
        tryEmit(initialValue)
    }

    override val value: Int
        get() = synchronized(this) { lastReplayedLocked }

    /**
     * Locking makes read-add-emit atomic; from 3, addDelta(-1) emits 2.
     */
    fun addDelta(delta: Int) = synchronized(this) {
        tryEmit(lastReplayedLocked + delta)
    }
}
