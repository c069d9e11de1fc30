/*
 * Rebuilds every outgoing request through AuthHeaderManager.addAuthHeader, so it carries a Bearer
 * token whenever a stored identity exists.
 */
package app.network.auth

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val delegate: AuthHeaderManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request()
        .newBuilder().let { delegate.addAuthHeader(it) }
        .build()
    )
}
