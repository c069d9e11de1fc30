/*
 * Builds the HTTP stack for downloads. createOkHttpClient either returns the client held by the
 * configuration or builds one with 30-second timeouts, a user agent interceptor and the configured
 * interceptors. createDownloadClient then puts Retrofit over that client to create the
 * DownloadClient interface.
 */
package download

import client.DownloadClient
import app.downloader.DownloaderConfiguration
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import useragent.UserAgentInterceptor
import java.util.concurrent.TimeUnit

class DownloadHttpModule {
    fun createDownloadClient(okHttpClient: OkHttpClient): DownloadClient  {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://127.0.0.1")
            .build()
            .create(DownloadClient::class.java)
    }

    fun createOkHttpClient(config: DownloaderConfiguration): OkHttpClient {
        // A client from the configuration is used unchanged, so the timeouts and user agent
        // interceptor apply only when it is null.
        return config.getOkHttpClient() ?: applyConfig(createBaseClientBuilder(), config).build()
    }

    private fun applyConfig(builder: OkHttpClient.Builder, config: DownloaderConfiguration): OkHttpClient.Builder {
        // OkHttp runs application interceptors in the order they are added, so this one runs
        // before any configured interceptor.
        builder.addInterceptor(UserAgentInterceptor())
        // A null list adds nothing and raises no error.
        config.getInterceptors()?.forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }
        config.getNetworkInterceptors()?.forEach { interceptor ->
            builder.addNetworkInterceptor(interceptor)
        }
        return builder
    }

    // All four builder timeouts are set to 30 seconds
    private fun createBaseClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
    }

    companion object
}
