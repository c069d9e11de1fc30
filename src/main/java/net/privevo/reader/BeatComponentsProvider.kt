/*
 * Builds the SDK's services once for the whole app and exposes them as properties of one shared
 * instance. Each step uses what the steps before it made. The API client comes first because the
 * service, repository, sync and analytics all take it. The player engine and tracks repository
 * follow, then progress sync, downloads and analytics. One auth handler is shared by sync and
 * analytics.
 */
package net.privevo.reader

import android.content.Context
import app.analytics.AnalyticsBootstrap
import app.analytics.AnalyticsConfig
import app.api.ApiClient
import app.api.ApiClientImpl
import app.binding.BtDownloaderQueueHandler
import app.player.MediaPlayerEngine
import app.player.PlayerEngine
import app.player.config.PlayerEngineConfiguration
import app.progress8.ProgressSyncPlayerBroker
import app.sync.config.ProgressSyncConfiguration
import app.sync5.ProgressSyncGateway
import config.ConfigSource
import download2.DownloadConfig
import net.privevo.reader.data.TracksRepository
import net.privevo.reader.data.crypto.SampleCryptoProvider
import net.privevo.reader.data.db.DatabaseService
import net.privevo.reader.data.download.DownloadController
import net.privevo.reader.data.download.progress.DownloadProgressDispatcher
import net.privevo.reader.data.download.queue.DownloadFileProvider
import net.privevo.reader.data.download.queue.PersistentDownloadQueue
import net.privevo.reader.data.network.BackendConfig
import net.privevo.reader.data.network.BeatService
import net.privevo.reader.data.network.BeatSyncService
import net.privevo.reader.media.auth.BeatAuthHandler
import net.privevo.reader.media.metadata.ProgressSyncMetadataProvider
import net.privevo.reader.media.metadata.ReportMetadataProvider
import network.config.ApiClientConfiguration
import sync.ProgressClient

/**
 * Starts the partner audio SDK for the app and hands out its parts: the API client (signed
 * streams), the player engine, progress sync, the download queue and listening reports. The API
 * base URL comes from the app's settings (BackendConfig.BEAT_BASE_URL, which the switch-environment
 * screen's custom environment replaces); the SDK is signed with the app user's own token through
 * BeatAuthHandler.
 */
class BeatComponentsProvider private constructor(context: Context) {

    val apiClient: ApiClient
    val beatService: BeatService
    val playerEngine: PlayerEngine
    val tracksRepository: TracksRepository
    val syncClient: ProgressClient
    val beatSyncService: BeatSyncService
    /**
     * One crypto provider serves both the download configuration and callers of this property.
     */
    val cryptoProvider = SampleCryptoProvider()
    val downloadController: DownloadController

    init {
        // The configuration call comes before the client is read, as with every SDK singleton
        // below: configure first, then get the instance.
        ApiClientImpl.initWithConfiguration(ApiClientConfiguration(baseUrl = BackendConfig.BEAT_BASE_URL))
        apiClient = ApiClientImpl.client
        beatService = BeatService.getInstance(apiClient)
        val authHandler = BeatAuthHandler(beatService)

        MediaPlayerEngine.initWithConfiguration(PlayerEngineConfiguration(context))
        playerEngine = MediaPlayerEngine.requireInstance()

        tracksRepository = TracksRepository.getInstance(
            apiClient, DatabaseService.getInstance(context), DownloadFileProvider(context)
        )

        // Initialised before the gateway configuration, which reads it back through getInstance().
        ProgressSyncPlayerBroker.init(
            ConfigSource(playerEngine, ProgressSyncMetadataProvider.getInstance(tracksRepository, beatService))
        )
        ProgressSyncGateway.initWithConfiguration(
            ProgressSyncConfiguration(
                context = context,
                apiClient = apiClient,
                brokers = listOf(ProgressSyncPlayerBroker.getInstance()),
                authorizationListener = authHandler,
                dispatchingEnabled = true,
            )
        )
        // syncClient, and the BeatSyncService built on it, come from the gateway that was just
        // configured.
        syncClient = ProgressSyncGateway.getInstance().getBroker()
        beatSyncService = BeatSyncService.getInstance(syncClient)

        BtDownloaderQueueHandler.initWithConfiguration(
            DownloadConfig(context, PersistentDownloadQueue(tracksRepository), cryptoProvider)
        )
        // The same queue handler feeds both the controller and the progress dispatcher.
        val queueHandler = BtDownloaderQueueHandler.getInstance()
        downloadController = DownloadController.getInstance(
            tracksRepository, queueHandler, DownloadProgressDispatcher.getInstance(queueHandler)
        )

        // Analytics starts last because it needs the player engine and the auth handler made
        // above.
        AnalyticsBootstrap.initialize(
            AnalyticsConfig(
                context = context,
                apiClient = apiClient,
                authorizationCallback = authHandler,
                dispatchingEnabled = true,
                playerEngine = playerEngine,
                progressProvider = ReportMetadataProvider.getInstance(tracksRepository, beatService),
            )
        )
    }

    companion object {
        @Volatile
        private var instance: BeatComponentsProvider? = null

        /** Called once from PrivevoApplication.onCreate; later calls keep the first instance. */
        fun init(context: Context) {
            // The first check skips the lock once an instance exists. The second check, inside the
            // lock, stops two threads that both saw null from building twice, and @Volatile makes
            // the stored instance visible to other threads. If the constructor throws, nothing is
            // stored and a later init tries again. The context of any call after the first is
            // ignored.
            instance ?: synchronized(this) {
                // applicationContext is kept rather than the caller's context, so the long-lived
                // instance holds no Activity.
                instance ?: BeatComponentsProvider(context.applicationContext).also { instance = it }
            }
        }

        /**
         * Throws IllegalStateException until an init call has completed.
         */
        fun defaultInstance(): BeatComponentsProvider = instance
            ?: throw IllegalStateException("BeatComponentsProvider.init() should be called before defaultInstance()")
    }
}
