/*
 * Backs the playback speed sheet: it reads the saved speed, preselects its button, and on a new
 * choice saves the rate and has the controller apply it.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.ViewModel
import net.privevo.reader.InjectorUtils
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.PlaybackSpeedRate
import net.privevo.reader.fragment.BottomSheetPlaybackSpeedFragment
import net.privevo.reader.media.PlaybackController

class BottomSheetPlaybackSpeedViewModel : ViewModel() {
    var playbackSpeedRate: Float = PrivevoSettings.getPlaybackSpeedRate().toFloat()
    /**
     * Computed once from the starting rate, and null if that rate has no button; setPlaybackRate
     * does not change it.
     */
    val checkedButtonId = BottomSheetPlaybackSpeedFragment.playbackSpeedRateToButtonMapping[playbackSpeedRate]

    fun getBook(bookId: String): Book? = InjectorUtils.catalogRepository.getBookLiveData(bookId).value

    fun setPlaybackRate(state: PlaybackSpeedRate) {
        playbackSpeedRate = state.playbackRate
        PrivevoSettings.setPlaybackSpeedRate(state)
        PlaybackController.setPlaybackSpeed()
    }
}
