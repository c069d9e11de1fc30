package download

import client.DownloadClient
import app.downloader.DownloaderConfig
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

    fun createOkHttpClient(config: DownloaderConfig): OkHttpClient {
        // A client supplied in the config is used as is, without the user agent, config
        // interceptors or timeouts applied here.
        return config.okHttpClient ?: applyConfig(createBaseClientBuilder(), config).build()
    }

    private fun applyConfig(builder: OkHttpClient.Builder, config: DownloaderConfig): OkHttpClient.Builder {
        // UserAgentInterceptor is added before the config's interceptors, so it always comes first
        // in that order.
        builder.a(UserAgentInterceptor())
        // Null interceptor lists are skipped rather than treated as errors.
        config.interceptors?.forEach { interceptor ->
            builder.a(interceptor)
        }
        config.networkInterceptors?.forEach { interceptor ->
            builder.b(interceptor)
        }
        return builder
    }

    // All four builder timeouts are set to 30 seconds
    private fun createBaseClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .L(30, TimeUnit.SECONDS)
            .g(30, TimeUnit.SECONDS)
            .O(30, TimeUnit.SECONDS)
            .f(30, TimeUnit.SECONDS)
    }

    companion object
}
