/*
 * Starts the wrapped BinderContext by calling its init when start runs.
 */
package report.broker

import metadata.spi.BinderContext
import metadata.spi.MappingResult

class BrokerStarter(private val broker: BinderContext): MappingResult {
    override fun start() {
        broker.init()
    }
}
