package app.channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

internal class ProducerCoroutine<E>(
    parentContext: CoroutineContext, channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true), ProducerScope<E> {
    override val isActive: Boolean
        get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!channel.close(cause) && !handled) handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        channel.close() // close this channel to indicate that no more data can be produced by this coroutine
    }
}
