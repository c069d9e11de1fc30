package app.channels

import java.util.concurrent.CancellationException
import kotlinx.coroutines.selects.SelectClause1

/**
 * A receiver of messages from a channel.
 *
 * @param E type of elements that this channel can receive.
 */
public interface ReceiveChannel<out E> {
    /**
     * Returns an iterator over the elements of this channel.
     */
    public fun iterator(): ChannelIterator<E>

    /**
     * Cancels this channel with an optional [cause].
     */
    public fun cancel(cause: CancellationException?)

    /**
     * Retrieves and removes an element from this channel, suspending the caller until one is available.
     */
    public suspend fun receive(): E

    /**
     * Retrieves and removes an element from this channel, suspending the caller until one is available,
     * and returns it as a [ChannelResult].
     */
    public suspend fun receiveCatching(): ChannelResult<E>

    /**
     * Retrieves and removes an element from this channel without suspending.
     */
    public fun poll(): E?

    /**
     * Clause for [select][kotlinx.coroutines.selects.select] expression of [receiveCatching].
     */
    public val onReceiveCatching: SelectClause1<ChannelResult<E>>

    /**
     * Clause for [select][kotlinx.coroutines.selects.select] expression of [receive].
     */
    public val onReceive: SelectClause1<E>
}
