/*
 * Assembles the HTTP stack: a Moshi instance, two OkHttp clients and two Retrofit instances, one
 * for the main API and one for the optional auth server, plus the handlers and interceptors around
 * them. The main client adds the identity interceptor and the token authenticator, while the auth
 * client adds only the slash-trimming interceptor; both then get the user-agent and configured
 * interceptors. A client supplied in the configuration replaces the built one entirely. Every
 * auth-specific provider returns null when the configuration has no auth section.
 */
package app.di3

import app.api3.ApiCaller
import app.api3.ProgressApi
import app.api3.ErrorMapper
import app.api3.OAuthApi
import auth4.CredentialsRefresher
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import network.config.ApiClientConfiguration
import network.config.AuthConfiguration
import network.config.OkHttpClientsHolder
import javax.inject.Provider
import app.network.auth.AuthHeaderManager
import app.network.auth.AuthInterceptor
import app.network.auth.CommonApiCallHandler
import app.network.auth.CommonRestApiErrorHandler
import app.network.auth.EnumLowercaseConverterFactory
import app.network.auth.TokenAuthenticator
import no.rensavo.sdk.android.apiclient.data.common.api.typeadapters.LocalDateDtoAdapter
import no.rensavo.sdk.android.apiclient.data.common.api.typeadapters.LocalDateTimeDtoAdapter
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.session.SessionStore
import stringutils.join
import useragent.UserAgentInterceptor
import java.util.concurrent.TimeUnit

public class NetworkModule {

    /**
     * Application interceptors run in the order added, so anything already on the builder runs
     * before the user-agent interceptor, which runs before the configured ones; null interceptor
     * lists are skipped.
     */
    private fun addConfigInterceptors(
        clientBuilder: OkHttpClient.Builder,
        apiClientConfiguration: ApiClientConfiguration,
    ): OkHttpClient.Builder {
        clientBuilder.addInterceptor(UserAgentInterceptor())
        apiClientConfiguration.interceptors?.forEach {
            clientBuilder.addInterceptor(it)
        }
        apiClientConfiguration.networkInterceptors?.forEach {
            clientBuilder.addNetworkInterceptor(it)
        }
        return clientBuilder
    }

    /**
     * Each call returns a fresh builder, so the two clients share these 30-second limits but no
     * other settings.
     */
    private fun newClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
    }

    /**
     * Retrofit consults converter factories in the order added, so Moshi gets the first chance at
     * each type and the enum factory only sees what Moshi declines.
     */
    private fun buildRetrofit(client: OkHttpClient, moshi: Moshi, host: String): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addConverterFactory(EnumLowercaseConverterFactory())
            .baseUrl(host)
            .build()
    }

    fun provideCallHandler(errorHandler: ErrorMapper): ApiCaller {
        return CommonApiCallHandler(errorHandler)
    }

    fun provideAuthenticator(
        credentialsRefreshController: CredentialsRefresher,
        delegate: AuthHeaderManager
    ): Authenticator {
        return TokenAuthenticator(credentialsRefreshController, delegate)
    }

    fun provideBeatApiClient(retrofit: Retrofit): ProgressApi =
        retrofit.create(ProgressApi::class.java)

    fun provideClientIdentityInterceptor(
        delegate: AuthHeaderManager): AuthInterceptor = AuthInterceptor(delegate)

    /**
     * When config.apiHttpClient is set it is returned as is, without the identity interceptor,
     * authenticator or configured interceptors, and the authenticator Provider is never asked.
     */
    fun provideOkHttpClient(
        clientIdentityInterceptor: AuthInterceptor,
        config: ApiClientConfiguration,
        authenticator: Provider<Authenticator>
    ): OkHttpClient {
        return config.apiHttpClient ?: addConfigInterceptors(
            newClientBuilder()
                .addInterceptor(clientIdentityInterceptor)
                .authenticator(authenticator.get()),
            config
        )
            .build()
    }

    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(LocalDateTimeDtoAdapter())
            .add(LocalDateDtoAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    fun provideAuthApiClient(retrofit: Retrofit?): OAuthApi? =
        retrofit?.create(OAuthApi::class.java)

    /**
     * Returns null with no auth section; a configured apiAuthHttpClient is used unchanged,
     * otherwise the built client trims trailing slashes and has no authenticator.
     */
    fun provideAuthClient(clientConfig: ApiClientConfiguration): OkHttpClient? {
        val authClientConfig = clientConfig.authConfiguration ?: return null
        return authClientConfig.apiAuthHttpClient ?: addConfigInterceptors(
            newClientBuilder()
                .addInterceptor(TrailingSlashInterceptor())
            , clientConfig
        ).build()
    }

    /**
     * The client and Moshi Providers are resolved only after the null check, so nothing is built
     * when auth is not configured.
     */
    fun provideAuthRetrofit(
        client: Provider<OkHttpClient>,
        moshi: Provider<Moshi>,
        config: AuthConfiguration?
    ): Retrofit? {
        val authConfig = config ?: return null
        return buildRetrofit(
            client.get(),
            moshi.get(),
            host = authConfig.authUrl.join("/")
        )
    }

    fun provideCommonRetrofit(client: OkHttpClient, moshi: Moshi, config: ApiClientConfiguration): Retrofit {
        return buildRetrofit(client, moshi, config.baseUrl.join("/"))
    }

    fun provideCredentialsDelegate(credsRepository: SessionStore): AuthHeaderManager {
        return AuthHeaderManager(credsRepository)
    }

    fun provideApiErrorHandler(moshi: Moshi): ErrorMapper =
        CommonRestApiErrorHandler(moshi)

    fun provideHttpClientsHolder(
        commonClient: OkHttpClient,
        oauthClient: OkHttpClient?
    ): OkHttpClientsHolder {
        return OkHttpClientsHolder(commonClient, oauthClient)
    }

    /**
     * Drops one trailing slash from the full request URL string, so a request for .../token/ is
     * sent as .../token, and .../token// as .../token/; a URL not ending in a slash passes
     * unchanged.
     */
    class TrailingSlashInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val fixedUrl = chain.request().url.toString().removeSuffix("/")
            return chain.proceed(chain.request().newBuilder().url(fixedUrl).build())
        }
    }

    companion object
}
