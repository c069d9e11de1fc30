/*
 * Supplies the OkHttpClient. A client set on the configuration is returned as is. Otherwise a new
 * client is built with 30-second connect, read, write and call timeouts and the configured
 * interceptors.
 */
package app.inject.factory

import app.player.config.PlayerEngineConfiguration
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import useragent.UserAgentInterceptor

@Module
class HttpClientModule {

    /**
     * Adds UserAgentInterceptor ahead of the configured application interceptors and keeps the
     * list order of both lists; a null list adds nothing.
     */
    private fun applyConfig(builder: OkHttpClient.Builder, config: PlayerEngineConfiguration): OkHttpClient.Builder {
        builder.addInterceptor(UserAgentInterceptor())
        config.interceptors?.forEach { builder.addInterceptor(it) }
        config.networkInterceptors?.forEach { builder.addNetworkInterceptor(it) }
        return builder
    }

    private fun createClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .callTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    @Provides
    fun createHttpClient(config: PlayerEngineConfiguration): OkHttpClient {
        // A client taken from config gets neither the default timeouts nor the interceptors that
        // applyConfig adds.
        return config.okHttpClient ?: applyConfig(createClientBuilder(), config).build()
    }

    companion object {
        private const val DEFAULT_TIMEOUT_SECONDS = 30L
    }
}
