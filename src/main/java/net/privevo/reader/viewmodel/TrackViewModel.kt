package net.privevo.reader.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Track
import net.privevo.reader.media.PlaybackController

class TrackViewModel(
    private val repo: Repository,
    private val playbackController: PlaybackController,
    val track: Track,
    val position: Int,
    val bookId: String,
) : ViewModel() {

    //Tracks can be selected only while the book is borrowed
    val enabled = repo.getBookLiveData(bookId).map {
        repo.isBorrowed(it)
    }

    //Is playing indicates that current playing track or paused current playing track is this track
    val isPlaying = playbackController.getCurrentTrackLiveData().map {
        // A null current track never matches, so nothing shows as playing.
        it?.trackId == track.trackId
    }

    fun play() {
        // A mapped value stays null until observed, and null counts as not borrowed, so the borrow
        // dialog is shown.
        if (enabled.value != true) {
            repo.borrowToSelectTrackDialogLiveData.postValue(true)
        } else {
            playbackController.playTrack(track)
        }
    }
}
