/*
 * Backs the sleep timer sheet: on creation it loads the saved sleep state, falls back to inactive
 * when no countdown remains (except for sleep-after-track), and picks the button to check. A new
 * choice cancels or starts the playback service's timer, or arms pause-after-current-track, and
 * then saves the state.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.ViewModel
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.SleepTimeState
import net.privevo.reader.fragment.BottomSheetSleepTimerFragment
import net.privevo.reader.media.PlaybackController
import net.privevo.reader.media.PlaybackService

class BottomSheetSleepTimerViewModel : ViewModel() {
    var sleepTimeState: String = PrivevoSettings.getSleepTimeState()
    var checkedButtonId: Int = R.id.inactiveCheckBox

    init {
        // if countdown already passed, reset sleep state
        if (PlaybackService.timeUntilSleep.value ?: 0 <= 0 &&
            sleepTimeState != SleepTimeState.SLEEP_AFTER_CURRENT_TRACK.name
        ) {
            sleepTimeState = SleepTimeState.INACTIVE.name
            PrivevoSettings.setSleepTimeState(SleepTimeState.INACTIVE)
        }
        // An unmapped state name falls back to the inactive box, so some button is always checked.
        checkedButtonId = BottomSheetSleepTimerFragment.sleepTimeStateToButtonMapping[sleepTimeState]
            ?: R.id.inactiveCheckBox
    }

    fun getBook(bookId: String): Book? = InjectorUtils.catalogRepository.getBookLiveData(bookId).value

    fun setSleepTimeAndState(state: SleepTimeState, timeInMillis: Long = 0) {
        sleepTimeState = state.name

        // Only SLEEP_CUSTOM uses the caller's timeInMillis; every other state uses its own preset,
        // so the default 0 matters only for a custom call.
        var time = timeInMillis
        if (state != SleepTimeState.SLEEP_CUSTOM) {
            time = state.timeInMillis
        }

        // Any state other than the two named here, SLEEP_CUSTOM included, takes the else branch
        // and starts a timer.
        when (state) {
            SleepTimeState.INACTIVE -> {
                // stop sleep timer if running
                PlaybackService.cancelSleepTimer()
            }
            SleepTimeState.SLEEP_AFTER_CURRENT_TRACK -> {
                // stop sleep timer if running
                PlaybackService.cancelSleepTimer()
                // pause playback after current track
                PrivevoSettings.setSleepTimeState(state)
                PlaybackController.pauseAudioPlayerAfterCurrentTrack()
            }
            else -> {
                // start or restart sleep timer
                PlaybackService.startSleepTimer(time)
            }
        }

        // update settings with sleep state
        PrivevoSettings.setSleepTimeState(state)
    }
}
