/*
 * Models a book or audiobook as mutable metadata plus per-user state. With only id in the
 * constructor, the generated equals, hashCode and copy use id alone. The two update methods write
 * progress both to the property and to a state flow that feeds a LiveData, so assigning the
 * properties directly notifies no observer.
 */
package net.privevo.reader.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

data class Book(
    val id: String,
) : Serializable {

    var title: String? = null
    var subtitle: String? = null
    var about: String? = null
    var authors: List<Author> = emptyList()
    var categories: List<Category> = emptyList()
    var coverImage: CoverImage? = null

    var softWithdrawDate: Date? = null
    var hardWithdrawDate: Date? = null

    var readingProgress: EbookPosition? = null
    var listeningProgress: Float = 0f
    var printedPagesCount: Int = 0
    var audiobookLength: Int = 0

    var language: List<String> = emptyList()

    var imprint: String? = null
    var seriesId: String? = null
    var seriesIndex: Int? = null

    var isSelected: Boolean = false
    var isMarked: Boolean = false

    var isRead: Boolean = false
    var isNotInteresting: Boolean = false
    var isMarkedNew: Boolean = false
    var isPartOfSeries: Boolean = false
    var isProfessional: Boolean = false
    var rating: Float = 0f
    var ratingCount: Int? = null
    var comments: List<Review> = emptyList()
    var publicUrl: String = ""
    var bio: String = ""
    var releaseId: String = ""
    var speakers: List<Speaker> = emptyList()
    var tracks: List<Track> = emptyList()
    var listTypeInclusion: List<String> = emptyList()
    var publishingYear: Int = 0
    var openTimestamp: Date? = null
    var downloadProgress: Float = 0f

    var mediaType: Int = 0
    /**
     * Only a mediaType of 1 counts as an audiobook, so the default 0 does not.
     */
    val isAudiobook: Boolean
        get() = mediaType == 1

    /**
     * Joins author names with a spaced bullet, and a null name becomes an empty entry; for
     * example, two authors A and B give "A • B".
     */
    val authorsString : String get() {
        return if (authors.isNotEmpty()) {
            authors.joinToString(" \u2022 ") { it.name.orEmpty() }
        } else {
            ""
        }
    }

    fun updateDownloadProgress(downloadProgress: Float) {
        this.downloadProgress = downloadProgress
        downloadProgressFlow.value = downloadProgress
    }

    fun updateListeningProgress(listeningProgress: Float) {
        this.listeningProgress = listeningProgress
        listeningProgressFlow.value = listeningProgress
    }

    /**
     * Seeded once at construction, when downloadProgress is still 0, so the starting value is 0.
     */
    private val downloadProgressFlow = MutableStateFlow(calculatedDownloadProgress)
    private val listeningProgressFlow = MutableStateFlow(listeningProgress)
    /**
     * asLiveData collects only while the LiveData is observed. The filter drops negative values,
     * and distinctUntilChanged stops an equal value from being emitted twice in a row.
     */
    val downloadProgressLiveData: LiveData<Float> = downloadProgressFlow.filter { it >= 0 }.distinctUntilChanged().asLiveData()
    val listeningProgressLiveData: LiveData<Float> = listeningProgressFlow.filter { it >= 0 }.distinctUntilChanged().asLiveData()

    /**
     * Non-audiobook progress is scaled by 100, so 0.25 becomes 25; audiobook progress is returned
     * unchanged.
     */
    val calculatedDownloadProgress: Float get() = if (isAudiobook) downloadProgress else downloadProgress*100
}
