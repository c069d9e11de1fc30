/*
 * Answers progress lookups and saves for an entity type, id and user by forwarding each to
 * progressService; the object is itself the ProgressClient instance it hands out.
 */
package app.progress.client

import app.model2.Progress
import progress.ProgressService
import progress3.ProgressData
import progress3.ProgressSource
import progresssync.config.ProgressSyncClientConfiguration
import sync.ProgressClient
import sync.SyncClientInitializer

/**
 * The progress-sync client's facade: initWith builds its component, which injects the progress
 * service this client answers through.
 */
object ProgressClientProvider : ProgressClient {

    /**
     * Until this is set, every call below throws UninitializedPropertyAccessException.
     */
    lateinit var progressService: ProgressService

    val instance: ProgressClient
        get() = this

    fun initWith(configuration: ProgressSyncClientConfiguration) {
        SyncClientInitializer.start(this, configuration)
    }

    /**
     * No source is passed, so the service's default source applies.
     */
    override fun fetchProgress(entityType: String, entityId: String, userId: String): ProgressData? =
        progressService.findEntity(entityType, entityId, userId)

    /**
     * Same query as fetchLocalProgress: both ask the service for the LOCAL source only.
     */
    override fun getOfflineProgress(entityType: String, entityId: String, userId: String): ProgressData? =
        progressService.findEntity(entityType, entityId, userId, ProgressSource.LOCAL)

    override fun fetchLocalProgress(entityType: String, entityId: String, userId: String): ProgressData? =
        progressService.findEntity(entityType, entityId, userId, ProgressSource.LOCAL)

    override fun sendProgress(progress: Progress, userId: String) =
        progressService.saveProgress(progress, userId)
}
