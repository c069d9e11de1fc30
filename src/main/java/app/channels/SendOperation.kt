package app.channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp
import kotlinx.coroutines.internal.Symbol

/**
 * Operation of a channel list node that can be resumed with an element.
 */
internal interface SendOperation<in E> {
    fun tryResumeSend(element: E, otherOp: PrepareOp?): Symbol?

    val result: Any?
    fun completeResumeSend(element: E)
}
