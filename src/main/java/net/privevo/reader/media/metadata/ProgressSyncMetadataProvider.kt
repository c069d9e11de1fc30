/*
 * Builds release-progress metadata for the player from the release that BeatService last reported
 * as active and from the signed-in user. The init block takes the user LiveData and subscribes to
 * BeatService.activeRelease, caching each non-null book in activeRelease.
 * provideReleaseMetadataForItem reads that cache on each call. A single shared instance is handed
 * out through getInstance.
 */
package net.privevo.reader.media.metadata

import androidx.lifecycle.MutableLiveData

import app.media.PlayerEngineItem
import metadata.impl.MetadataProvider
import app.progress.ReleaseProgressMetadata

import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.TracksRepository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.TrackTag
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.BeatService

/**
 * Realization of a MetadataProvider for the player.
 * Supplies the progress of the active release for the currently played item.
 */

class ProgressSyncMetadataProvider (private val repo: TracksRepository,
                                    private val beatService: BeatService): MetadataProvider() {
    /**
     * Holds the last non-null release BeatService emitted; a null emission leaves the previous
     * value in place.
     */
    var activeRelease: Book? = null
    var previousRelease: Book? = null
    val user: MutableLiveData<User?>
    
    /**
     * Returns null unless all of these hold: the item's tag parses as a non-preview track, a
     * release with an id and tracks is cached, and a user id is known. Example: position 125500 ms
     * gives 125 seconds, and with a repository offset of 300 for the track the reported progress
     * is 425.
     */
    override fun provideReleaseMetadataForItem(item: PlayerEngineItem, position: Long): ReleaseProgressMetadata? {
        val trackTag = TrackTag.from(item.tag)

        if(trackTag == null || trackTag.isPreview)
            return null
        val completeRelease = activeRelease ?: return null

        val releaseId = completeRelease.releaseId
        if (releaseId.isNullOrEmpty())
            return null

        val releaseTracks = completeRelease.tracks ?: return null
        if (releaseTracks.isEmpty())
            return null

        val userId = user.value?.id ?: return null

        val seconds = (position / 1000).toInt()

        val offset = repo.getReleaseOffsetForTrack(releaseTracks, trackTag.trackId)

        return ReleaseProgressMetadata(releaseId, offset + seconds, userId)
    }


    init {
        user = InjectorUtils.corelibWebservice.user
        beatService.activeRelease.observeForever { book ->
            if (book != null) {
                activeRelease = book
            }
        }
    }

    companion object {
        @Volatile
        private var instance: ProgressSyncMetadataProvider? = null

        fun getInstance(trackRepo: TracksRepository, beatService: BeatService) = instance ?: synchronized(this) {
            instance ?: ProgressSyncMetadataProvider(trackRepo, beatService).also { instance = it }
        }
    }
}
