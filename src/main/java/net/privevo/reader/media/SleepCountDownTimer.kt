/*
 * Counts down a sleep timer, publishing the remaining milliseconds each second, then clears that
 * time, marks the sleep state inactive and pauses playback when it finishes.
 */
package net.privevo.reader.media

import android.os.CountDownTimer
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.SleepTimeState

class SleepCountDownTimer(millis: Long) : CountDownTimer(millis, 1000) {

    override fun onFinish() {
        PlaybackService.sleepTimeMilliseconds.value = 0
        PrivevoSettings.setSleepTimeState(SleepTimeState.INACTIVE)
        PlaybackController.pauseAudioPlayer()
    }

    override fun onTick(millisUntilFinished: Long) {
        PlaybackService.sleepTimeMilliseconds.value = millisUntilFinished.toInt()
    }
}
