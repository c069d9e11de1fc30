package app.channels

import kotlinx.coroutines.internal.recoverStackTrace

/**
 * A sender of elements to a channel.
 *
 * @param E type of elements that can be sent to this channel.
 */
public interface SendChannel<in E> {
    /**
     * Sends [element] to this channel, suspending the caller while it cannot be added.
     */
    public suspend fun send(element: E)

    /**
     * Tries to add [element] to this channel without suspending and returns the outcome as a [ChannelResult].
     */
    public fun offerInternal(element: E): ChannelResult<Unit>

    /**
     * Adds [element] into this channel if it is possible to do so immediately.
     *
     * @return `true` if the element was added to this channel, `false` otherwise.
     * Throws the failure of the attempt, if there is one.
     */
    public fun offer(element: E): Boolean {
        val result = offerInternal(element)
        if (result.isSuccess) return true
        throw result.exceptionOrNull()?.let { recoverStackTrace(it) }
            ?: return false
    }

    /**
     * Closes this channel with an optional [cause].
     */
    public fun close(cause: Throwable? = null): Boolean
}
