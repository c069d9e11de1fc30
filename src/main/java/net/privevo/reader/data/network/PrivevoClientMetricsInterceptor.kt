/*
 * Adds the same client-description headers as PrivevoClientInterceptor, plus a token header, to
 * each request it intercepts, then passes the rebuilt request on down the chain.
 */
package net.privevo.reader.data.network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * The token is fixed for the life of the instance, so a changed token needs a new interceptor.
 */
class PrivevoClientMetricsInterceptor(val token: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Same fields as PrivevoClientInterceptor plus the token given at construction.
        val requestBuilder: Request.Builder = original.newBuilder()
            .addHeader("platform", "android")
            .addHeader("app_version", "1.4.7-901")
            .addHeader("os_version", Build.VERSION.RELEASE)
            .addHeader("model", Build.MANUFACTURER + "-" + Build.MODEL)
            .addHeader("token", token)
        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }
}
