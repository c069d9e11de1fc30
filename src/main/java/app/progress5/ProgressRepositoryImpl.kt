/*
 * Reads and writes progress for an entity and user, choosing between a local store reached through
 * ProgressSyncListener and a remote client. Reads go through resolveSource, which picks local,
 * remote, or a value merged by ProgressMerger. Any progress fetched remotely is written to the
 * local store at once. Writes go through saveByType, which checks the fields needed for the
 * progress type. After that, persistLocalProgress chooses the store call based on whether a local
 * record already exists.
 */
package app.progress5

import remote.RemoteProgressClient
import logging.Logger
import app.model2.Progress
import app.progress.dao.ProgressSyncListener
import app.progress4.ProgressMerger
import conversion.ProgressMapper
import mapper.progress.ProgressMappers
import media.source.MediaRepository
import progress3.ProgressData
import progress3.ProgressSource
import progressmap.ProgressMappingContainer

/**
 * Repository that coordinates data access between local database and remote backend.
 */
class ProgressRepositoryImpl (
    private val progressDao: ProgressSyncListener,
    private val resolver: ProgressMerger,
    private val remoteClient: RemoteProgressClient
) : MediaRepository {


    /**
     * A null preference merges both sources, and LOCAL never touches the remote client. REMOTE
     * returns null, without falling back to local, when userId differs from the client's current
     * user, for example userId a with client user b.
     */
    override fun resolveSource(
        entityType: String,
        entityId: String,
        userId: String,
        preferredSource: ProgressSource?
    ): ProgressData? = when (preferredSource) {
        null -> resolveProgress(entityType, entityId, userId)
        ProgressSource.LOCAL -> loadLocalProgress(entityType, entityId, userId)?.let {
            ProgressData(it, ProgressSource.LOCAL)
        }
        ProgressSource.REMOTE -> {
            val expectedUserId = remoteClient.currentUserId()
            if (userId == expectedUserId) {
                loadRemoteProgress(entityType, entityId, userId)?.let {
                    ProgressData(it, ProgressSource.REMOTE)
                }
            } else {
                Logger.logError(this, message = { "Provided userId ($userId) differs from current remote client credential userId ($expectedUserId)" })
                null
            }
        }
    }

    /**
     * Without a matching remote user, only local is read. Otherwise local is read before remote,
     * because loadRemoteProgress writes the fetched value into the local store, and reading
     * afterwards could compare the remote value with its own fresh copy.
     */
    private fun resolveProgress(entityType: String, entityId: String, userId: String): ProgressData? {

        val expectedUserId = remoteClient.currentUserId()

        if(userId != expectedUserId) {
            Logger.log(this, message = { "Provided userId ($userId) differs from current remote client credential userId ($expectedUserId); will fall back to local cached source" })
            return loadLocalProgress(entityType, entityId, userId)?.let {
                ProgressData(it, ProgressSource.LOCAL)
            }
        }

        val local = loadLocalProgress(entityType, entityId, userId)
        val remote = loadRemoteProgress(entityType, entityId, userId)

        val merged = resolver.merge(localProgress = local, remoteProgress = remote)

        // The source is tagged by == comparison, with local checked first. If local and remote are
        // equal, the result is tagged LOCAL, and a merged value equal to neither gets a null
        // source.
        return when {
            merged == null -> null
            merged == local -> ProgressData(merged, ProgressSource.LOCAL)
            merged == remote -> ProgressData(merged, ProgressSource.REMOTE)
            else -> ProgressData(merged, null)
        }
    }

    private fun loadLocalProgress(entityType: String, entityId: String, userId: String): Progress? {
        val record = progressDao.findProgress(entityId, entityType, userId)
        return record?.let {
            ProgressMappers.recordToProgress(it)
        }
    }

    /**
     * Fetched remote progress is saved with isLocalSave true, so an existing local record goes to
     * queueProgress.
     */
    private fun loadRemoteProgress(entityType: String, entityId: String, userId: String): Progress? {
        val remoteRecordRequest = remoteClient.fetchProgress(entityType, entityId, userId)

        val progress = ProgressMapper.toProgress(remoteRecordRequest)
        progress?.let {
            saveByType(progress, userId, isLocalSave = true)
        }
        return progress
    }

    /**
     * Needs both positionSelector and positionRatio; if either is null, the error is logged and
     * nothing is written.
     */
    private fun saveEbookProgress(progress: Progress, userId: String, isLocalSave: Boolean) {

        if (progress.positionSelector == null ||  progress.positionRatio == null) {
            Logger.logError(this, message = { "Local progress save/update failed: either positionSelector or positionRatio is null" })
            return
        }
        val positionRatio = progress.positionRatio.toFloat()
        persistLocalProgress(progress, userId, isLocalSave)
    }

    /**
     * A positionType of null or audio goes to the audio check and ebook goes to the ebook check;
     * any other type saves nothing.
     */
    private fun saveByType(progress: Progress, userId: String, isLocalSave: Boolean) {
        when (progress.positionType) {
            null, "audio" -> {
                saveAudioProgress(progress, userId, isLocalSave)
            }

            "ebook" -> {
                saveEbookProgress(progress, userId, isLocalSave)
            }
        }
    }


    /**
     * Saves with isLocalSave false, so an existing local record for this entity and user goes to
     * removeProgress instead of queueProgress.
     */
    override fun reportFailure(progress: Progress, userId: String) {
        saveByType(progress, userId, isLocalSave = false)
    }

    /**
     * Audio progress needs a stopPosition; a null value is logged and nothing is written.
     */
    private fun saveAudioProgress(progress: Progress, userId: String, isLocalSave: Boolean) {

        val stopPositionMs = progress.stopPosition

        if (stopPositionMs == null) {
            Logger.logError(this, message = { "Local progress save/update failed: stopPosition is null" })
            return
        }

        stopPositionMs.toInt()
        persistLocalProgress(progress, userId, isLocalSave)
    }

    /**
     * Looks up the stored record by entity id, type and user. If none is found, sendProgress is
     * called; otherwise isLocalSave picks queueProgress or removeProgress, each given the newly
     * mapped record.
     */
    private fun persistLocalProgress(progress: Progress, userId: String, isLocalSave: Boolean) {
        val record = ProgressMappers.progressToRecord(ProgressMappingContainer(progress, userId))
        val localRecord = progressDao.findProgress(progress.entityId, progress.entityType, userId)

        if (localRecord == null) {
            progressDao.sendProgress(record)
        } else {
            if(isLocalSave) {
                progressDao.queueProgress(record)
            } else {
                progressDao.removeProgress(record)
            }

        }
    }


}
