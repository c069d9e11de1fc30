/*
 * Defines the list node that a suspended receive is stored as, resumed in two steps (try, then
 * complete) or through a closed-channel path.
 */
package app.channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp
import kotlinx.coroutines.internal.Symbol

/**
 * List node of a suspended channel operation.
 */
internal abstract class ReceiveOperation : LockFreeLinkedListNode() {
    abstract val result: Any?
    abstract fun tryResumeReceive(otherOp: PrepareOp?): Symbol?
    abstract fun completeResumeReceive()
    abstract fun resumeReceiveClosed(closed: Closed<*>)
    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onUndelivered() {}
}
