package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Wraps a continuation with its own context and reports the wrapped continuation as its caller frame.
 */
private class ContinuationWrapper<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    /**
     * Lets debuggers and stack traces walk past this wrapper to the delegate's frame.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame
    /**
     * Null, so the wrapper adds no line of its own to stack traces.
     */
    override val stackTraceElement: StackTraceElement?
        get() = null

    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}
