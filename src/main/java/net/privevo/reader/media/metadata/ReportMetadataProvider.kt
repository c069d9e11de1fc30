/*
 * Builds release report metadata for the item being played from the active release, the signed-in
 * user and the device id. A lazily created singleton registers observers in its init block that
 * keep the release and device id fields current. Metadata needs a parsed track tag, a release with
 * an id and a user id; otherwise null is returned.
 */
package net.privevo.reader.media.metadata

import metadata.release.BaseMetadataProvider
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.TracksRepository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.TrackTag
import net.privevo.reader.data.network.BeatService
import app.media.PlayerEngineItem
import app.report2.ReleaseReportMetadata

/**
 * Provides [ReleaseReportMetadata] for a currently played track.
 */
class ReportMetadataProvider(
    private val tracksRepo: TracksRepository,
    private val beatService: BeatService
) : BaseMetadataProvider() {

    companion object {
        @Volatile
        private var instance: ReportMetadataProvider? = null

        /**
         * The volatile field is checked once without the lock and again under it, so concurrent
         * first calls build one instance, and later calls ignore their arguments.
         */
        fun getInstance(
            trackRepo: TracksRepository,
            beatService: BeatService
        ): ReportMetadataProvider = instance ?: synchronized(this) {
            instance ?: ReportMetadataProvider(trackRepo, beatService).also { instance = it }
        }
    }

    val user = InjectorUtils.corelibWebservice.user
    var activeRelease: Book? = null
    var deviceId: String = ""

    init {
        // A null release keeps the last known one, so this observer never clears the field.
        beatService.activeRelease.observeForever { activeRelease = it ?: activeRelease }
        InjectorUtils.corelibWebservice.udid.observeForever { deviceId = it }
    }

    override fun provideReleaseMetadataForItem(item: PlayerEngineItem): ReleaseReportMetadata? {
        // The tag is dropped when no release is active or its releaseId is null or empty.
        val trackTag = TrackTag.from(item.tag)?.takeIf { activeRelease?.releaseId.isNullOrEmpty().not() /* Release there */ }
        val userId = user.value?.id
        if (trackTag == null || userId == null) return null

        // Both calculations fall back to an empty track list when no release is set.
        val releaseOffset = tracksRepo.getReleaseOffsetForTrack(activeRelease?.tracks ?: emptyList(), trackTag.trackId)
        val totalReleaseDuration = tracksRepo.getTotalReleaseDuration(activeRelease?.tracks ?: emptyList())

        // The device id is read from the current udid value and is empty when unset.
        return activeRelease?.releaseId?.let {
            ReleaseReportMetadata(
                releaseId = it,
                absoluteReleaseOffset = releaseOffset,
                totalDuration = totalReleaseDuration,
                userId = userId,
                deviceId = InjectorUtils.corelibWebservice.udid.value ?: "",
                preview = trackTag.isPreview
            )
        }
    }
}
