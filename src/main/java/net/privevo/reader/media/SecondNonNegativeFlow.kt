/*
 * Wraps an upstream Int flow and drops each negative value before it reaches the collector.
 */
package net.privevo.reader.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondNonNegativeFlow(val
                            upstream: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SecondNonNegativeCollector(collector))
    }
}
