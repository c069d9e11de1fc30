/*
 * Bundles the settings for a download setup: the context, the listener, optional crypto, the HTTP
 * client and interceptors. By default it retries after 15 seconds, allows a pool capacity of 2 and
 * accepts any network type.
 */
package download2

import android.content.Context
import crypto.CryptoProvider
import download4.DownloadListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class DownloadConfig(
        val context: Context,
        val downloadQueue: DownloadListener,
        val cryptoProvider: CryptoProvider? = null,
        val okHttpClient: OkHttpClient? = null,
        val interceptors: List<Interceptor>? = null,
        val networkInterceptors: List<Interceptor>? = null,
        val retryDelaySeconds: Int = 15,
        val downloadsPoolCapacity: Int = 2,
        val requiredNetworkType: NetworkType = NetworkType.ANY
) {
    /**
     * The empty companion object gives extension functions a receiver on the class itself.
     */
    companion object
}
