package app.channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

/**
 * List node that takes part in a channel operation.
 */
internal abstract class SendElement<E> : LockFreeLinkedListNode(), SendOperation<E> {
    override val result: Symbol get() = ChannelSymbols.RESULT
    open fun onUndeliveredElement(value: E): ((Throwable) -> Unit)? = null
    abstract fun resumeWithClosed(closed: Closed<*>)
}
