package app.flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that sends the flow element to a channel on emit.
 */
class ChannelFlowCollector<T>(
    private val channel: SendChannel<T>
) : FlowCollector<T> {
    /**
     * Suspends while the channel is full and throws if the channel is closed.
     */
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
