/*
 * Passes each value to the downstream collector only when its Int conversion is zero or greater.
 */
package net.privevo.reader.media

import kotlinx.coroutines.flow.FlowCollector

class NonNegativeFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val i = (value as Number).toInt()
        if (i >= 0) downstream.emit(value)
    }
}
