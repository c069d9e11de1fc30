package net.privevo.reader.media

import kotlinx.coroutines.flow.FlowCollector

// Passes on only values that are not negative.
class FirstNonNegativeCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Zero passes; a value that is not a Number throws ClassCastException.
        if ((value as Number).toInt() >= 0)
            downstream.emit(value)
    }
}
