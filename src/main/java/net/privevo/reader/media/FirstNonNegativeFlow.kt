/*
 * Filters an Int flow so that its collectors see only values of zero or above.
 */
package net.privevo.reader.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNonNegativeFlow(val
                           upstream: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FirstNonNegativeCollector(collector))
    }
}
