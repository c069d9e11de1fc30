package app.channels

import kotlinx.coroutines.CoroutineScope

/**
 * A scope for [produce] coroutine builder.
 * It is used to [send][SendChannel.send] elements to the channel.
 * @see produce
 */
public interface ProducerScope<in E> : CoroutineScope, SendChannel<E> {

    /** The channel that elements of this scope are sent to. */
    public val channel: SendChannel<E>
}
