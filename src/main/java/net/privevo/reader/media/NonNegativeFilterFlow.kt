/*
 * Wraps an Int flow so that collecting it yields only its non-negative values, each upstream item
 * being filtered through NonNegativeFilterCollector.
 */
package net.privevo.reader.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNegativeFilterFlow(private val upstream: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(NonNegativeFilterCollector(collector))
    }
}
