/*
 * Supplies the player's table of contents: the book, a borrow-dialog flag, and a scroll position
 * that follows the currently playing track. Each track change looks up that track in the book's
 * tracks and scrolls so it sits two rows below the top.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.media.PlaybackController

class PlayerTableOfContentsViewModel(
    private val repo: Repository,
    playbackController: PlaybackController,
    bookId: String
) : ViewModel() {

    companion object {
        const val TRACK_COUNT_OVER_CURRENT_TRACK = 2
    }

    val book: LiveData<Book>
    val borrowToSelectTrackDialog: LiveData<Boolean>
    val scrollTrackPosition: LiveData<Int?>

    init {
        book = repo.getBookLiveData(bookId)
        borrowToSelectTrackDialog = repo.borrowToSelectTrackDialogLiveData.distinctUntilChanged()
        // Worked example: a track at index 5 scrolls to 3, and index 1 clamps to 0. A track that
        // is missing or a book not yet loaded gives null. book.value is read without observing it,
        // so the lookup uses whatever book has loaded by then.
        scrollTrackPosition = playbackController.getCurrentTrackLiveData().map { track ->
            val tracks = book.value?.tracks
            val trackIndex = if (tracks != null) {
                tracks.indexOf(track)
            } else {
                null
            }
            trackIndex?.let {
                if (it != -1) {
                    (it - TRACK_COUNT_OVER_CURRENT_TRACK).coerceAtLeast(0)
                } else {
                    null
                }
            }
        }
    }

    fun borrowToSelectTrackDialogDisplayed() {
        // postValue lets this be called from any thread. Resetting the flag stops the dialog from
        // showing again.
        repo.borrowToSelectTrackDialogLiveData.postValue(false)
    }
}
