/*
 * Adds the provider's User-Agent to every outgoing OkHttp request before passing it down the
 * chain.
 */
package useragent

import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(private val
                                    userAgentProvider: UserAgentProvider = DefaultUserAgentProvider()) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
       .newBuilder()
      .header("User-Agent", userAgentProvider.getUserAgent())
      .build()

    return chain.proceed(request)
  }
}
