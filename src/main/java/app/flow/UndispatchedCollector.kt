/*
 * Forwards each emitted value to the downstream collector in the given context without
 * dispatching; the context's thread-context elements and the forwarding lambda are built once and
 * reused by every emit call.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

/**
 * Emits values to [downstream] in [context] without dispatching.
 */
private class UndispatchedCollector<T>(downstream: FlowCollector<T>, private val context: CoroutineContext) : FlowCollector<T> {
    private val state = threadContextElements(context);
    private val collector: suspend (T) -> Unit = { downstream.emit(it) }
    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, state, collector)
    }
}
