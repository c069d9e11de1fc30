/*
 * Starts a producer coroutine that owns a fresh channel and hands the caller its receiving side.
 * produce fixes the overflow policy to SUSPEND and the start mode to DEFAULT, then delegates to
 * produceImpl. produceImpl builds the channel, wraps it in a ProducerCoroutine, registers any
 * completion callback and then starts the block with that coroutine as its receiver.
 */
package app.channels

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.newCoroutineContext

public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> =
    produceImpl(context, capacity, BufferOverflow.SUSPEND,
        CoroutineStart.DEFAULT, onCompletion = null, block = block)

public fun <E> CoroutineScope.produceImpl(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    // The callback is attached before start, so it is already registered even if the block
    // finishes immediately.
    if (onCompletion != null) coroutine.invokeOnCompletion(onCompletion)
    coroutine.start(start, coroutine, block)
    // The coroutine itself is returned as the ReceiveChannel, so callers receive through it rather
    // than through the raw channel.
    return coroutine
}
