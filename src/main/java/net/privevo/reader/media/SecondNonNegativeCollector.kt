package net.privevo.reader.media

import kotlinx.coroutines.flow.FlowCollector

// Passes on only values that are not negative.
class SecondNonNegativeCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Zero is passed on; only values below zero are dropped.
        if ((value as Number).toInt() >= 0)
            downstream.emit(value)
    }
}
