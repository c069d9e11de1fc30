/*
 * Implements ApiClient as one shared instance reached through Factory.client, which exists only
 * after initWithConfiguration has run. Each request method forwards to one collaborator inside
 * runBlocking, so the calling thread waits until that call completes. Credentials are written and
 * read through credentialsInteractor. Listeners and the OkHttpClient come from clientInteractor.
 */
package app.api

import app.parser.Parser
import stream.StreamFormat
import stream.StreamType
import logging.Logger
import auth.AuthCredential
import api.client.ApiClientInitializer
import app.auth.AuthCallback
import app.events2.EventRelay
import app.image.ImageRepositoryHolder
import app.model2.Progress
import app.model2.Report
import app.model2.SignedStream
import app.product.ProductRepositoryHolder
import app.progress7.ProgressUseCase
import app.radio.RadioProgressHolder
import app.release.ReleaseRepositoryHolder
import app.report5.ReportSubmitter
import app.track.TrackRepositoryHolder
import app.user2.UserSession
import actor.ActorRepositoryHolder
import auth.CredentialsHolder
import banner.BannerViewModel
import okhttp3.OkHttpClient
import network.config.ApiClientConfiguration
import rating.RatingHolder
import stream2.StreamRepositoryWrapper
import kotlinx.coroutines.runBlocking

class ApiClientImpl : ApiClient {
    /**
     * All collaborators are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var streamInteractor: StreamRepositoryWrapper
    lateinit var progressInteractor: ProgressUseCase
    lateinit var credentialsInteractor: CredentialsHolder
    lateinit var authController: AuthController
    lateinit var clientInteractor: EventRelay
    lateinit var actorInteractor:  ActorRepositoryHolder
    lateinit var releaseInteractor: ReleaseRepositoryHolder
    lateinit var productInteractor: ProductRepositoryHolder
    lateinit var trackInteractor: TrackRepositoryHolder
    lateinit var imageInteractor: ImageRepositoryHolder
    lateinit var bannerInteractor: BannerViewModel
    lateinit var ratingInteractor: RatingHolder
    lateinit var userInteractor: UserSession
    lateinit var parserInteractor: Parser

    lateinit var radioProgressInteractor: RadioProgressHolder
    lateinit var reportInteractor: ReportSubmitter

    /**
     * Reads the value held by credentialsInteractor, the same property that applyCredentials
     * writes.
     */
    override val credentials: AuthCredential?
        get() = credentialsInteractor.credentials

    companion object Factory {
        /**
         * Stays null until initWithConfiguration assigns it; the client getter throws
         * IllegalAccessException rather than returning null.
         */
        private var instance: ApiClient? = null

        val client: ApiClient
            get() = instance ?:
            throw IllegalAccessException("Client is not initialized, initWithConfiguration() should be called before requesting an instance")


        /**
         * Creates a new ApiClientImpl and passes it with config to ApiClientInitializer before
         * storing it in instance, so client never exposes an object that skipped that step. A
         * second call replaces the stored instance.
         */
        fun initWithConfiguration(config: ApiClientConfiguration) {
            Logger.log(this) {
                "Initializing ApiClient with config: $config"
            }
            val client = ApiClientImpl()
            ApiClientInitializer.initialize(client, config)
            instance = client
        }
    }

    override fun sendReport(report: Report): ApiResult<Unit> {
        // runBlocking holds the current thread until reportInteractor finishes and returns its
        // ApiResult unchanged.
        return runBlocking{reportInteractor.submitReport(report)  }
    }

    /**
     * format is forwarded as given, null included.
     */
    override fun getStreamOfType(type: StreamType, trackId: String, format: StreamFormat?): ApiResult<SignedStream> {
        return runBlocking {streamInteractor.getTrackStream(type, trackId, format) }
    }

    override fun reportProgress(progress: Progress): ApiResult<Progress> {
        return runBlocking { progressInteractor.saveProgress(progress) }
    }

    override fun applyCredentials(credentials: AuthCredential?) {
        Logger.log(this) {"Applying new credentials: $credentials"}
        credentialsInteractor.credentials = credentials
    }

    override fun getReleasePreviewStream(releaseId: String): ApiResult<SignedStream> {
        // The preview stream is fetched by release id alone; no type or format is passed.
        return runBlocking{streamInteractor.getStream(releaseId)}
    }

    override fun getProgress(entityType: String, entityId: String): ApiResult<Progress> {
        return runBlocking { progressInteractor.fetchProgress(entityType, entityId) }
    }

    override fun addListener(listener: AuthCallback) {
        clientInteractor.addListener(listener)
    }

    /**
     * Each read asks clientInteractor for its session client.
     */
    override val eventFlow: OkHttpClient
        get() = clientInteractor.getSession()

}
