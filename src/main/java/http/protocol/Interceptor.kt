package http.protocol

import interceptors.DefaultInterceptor

/**
 * Produces a [Request] for a given [Response].
 */
fun interface Interceptor {
    /**
     * Returns the [Request] to use for [response], or `null` if there is none.
     */
    fun intercept(storage: Chain?, response: Response): Request?

    companion object {
        /**
         * The [Interceptor] which always returns `null`.
         */
        @JvmField
        val NoOp: Interceptor = NoOpInterceptor()

        // A single shared instance, created once with the companion like NoOp.
        @JvmField
        val DEFAULT: Interceptor = DefaultInterceptor()

        private class NoOpInterceptor : Interceptor {

            // Ignores both arguments, so a null chain is accepted.
            override fun intercept(storage: Chain?, response: Response): Request? = null

        }
    }
}
