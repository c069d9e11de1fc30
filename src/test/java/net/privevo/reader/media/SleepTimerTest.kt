/*
 * Drives the sleep timer through BottomSheetSleepTimerViewModel and BottomSheetSleepTimerFragment.
 * Results are read from PlaybackService's static values sleepTimeMilliseconds and timeUntilSleep,
 * and from the state stored in PrivevoSettings. Time moves only through idleFor on the main
 * looper, so a 16-minute wait runs instantly, and plain idle() runs due tasks without moving the
 * clock. An observer is attached to timeUntilSleep in two of the tests.
 */
package net.privevo.reader.media

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TimePicker
import androidx.fragment.app.FragmentActivity
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.R
import net.privevo.reader.data.model.SleepTimeState
import net.privevo.reader.fragment.BottomSheetSleepTimerFragment
import net.privevo.reader.start.StartApplication
import net.privevo.reader.viewmodel.BottomSheetSleepTimerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The sleep timer chosen in the player's sleep-timer sheet: it counts down and at zero goes back to inactive;
 * choosing "off" while it runs stops it. Custom time shows a picker, and Done starts the picked time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class SleepTimerTest {

    @Test
    fun customTimeCountsDownThenResetsAndOffStopsIt() {
        // The view model is used on its own, without a fragment.
        val sheet = BottomSheetSleepTimerViewModel()
        val left = mutableListOf<Int>()
        // Every value is collected, so the latest one can be checked after each stretch of time.
        PlaybackService.timeUntilSleep.observeForever { left += it }

        // The state is stored at once, before any time passes.
        sheet.setSleepTimeAndState(SleepTimeState.SLEEP_CUSTOM, 3_000)
        assertEquals(SleepTimeState.SLEEP_CUSTOM.name, PrivevoSettings.getSleepTimeState())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        // 1.5 s into a 3 000 ms timer leaves about 1 500 ms; the range 1..2 000 allows for how
        // often the countdown updates.
        assertTrue(left.last() in 1..2_000)

        // At 3.5 s in total the timer has passed zero, so the time is back at 0 and the state at
        // INACTIVE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, PlaybackService.sleepTimeMilliseconds.value)
        assertEquals(SleepTimeState.INACTIVE.name, PrivevoSettings.getSleepTimeState())

        sheet.setSleepTimeAndState(SleepTimeState.SLEEP_15_MIN)
        // The 15-minute preset sets 900 000 ms straight away.
        assertEquals(15 * 60_000, PlaybackService.sleepTimeMilliseconds.value)
        sheet.setSleepTimeAndState(SleepTimeState.INACTIVE)
        // After choosing off, 16 minutes pass; the time stays 0 and the state INACTIVE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        assertEquals(0, PlaybackService.sleepTimeMilliseconds.value)
        assertEquals(SleepTimeState.INACTIVE.name, PrivevoSettings.getSleepTimeState())
    }

    @Test
    fun pauseAfterTheTrackStaysChosenWhenTheSheetOpensAgain() {
        BottomSheetSleepTimerViewModel().setSleepTimeAndState(SleepTimeState.SLEEP_AFTER_CURRENT_TRACK)

        // A new view model reads the stored state and checks the matching button.
        val again = BottomSheetSleepTimerViewModel()
        assertEquals(R.id.afterCurrentTrackCheckBox, again.checkedButtonId)
        assertEquals(SleepTimeState.SLEEP_AFTER_CURRENT_TRACK.name, PrivevoSettings.getSleepTimeState())
    }

    @Test
    fun customTimeFromThePickerRunsThatLongAndShowsPicked() {
        PlaybackService.timeUntilSleep.observeForever { } // as the player under the sheet does
        // The theme is set before setup so the sheet's views inflate with AppTheme.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Each call shows a fresh sheet, runs the looper, and returns the dialog shown last.
        val sheet = {
            BottomSheetSleepTimerFragment().show(activity.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog()
        }
        val dialog = sheet()
        dialog.findViewById<RadioButton>(R.id.customTimeCheckBox)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing custom time keeps the sheet open, with the picker shown.
        assertTrue(dialog.isShowing)
        dialog.findViewById<TimePicker>(R.id.timePicker)!!.minute = 3
        dialog.findViewById<View>(R.id.doneButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // With the minute set to 3 and the hour left as the sheet set it, Done gives 3 × 60 000 =
        // 180 000 ms.
        assertEquals(3 * 60_000, PlaybackService.sleepTimeMilliseconds.value)
        assertEquals(SleepTimeState.SLEEP_CUSTOM.name, PrivevoSettings.getSleepTimeState())
        val again = sheet()
        // A sheet opened again shows custom time as the chosen option.
        assertTrue(again.findViewById<RadioButton>(R.id.customTimeCheckBox)!!.isChecked)

        // opened again, Custom time shows the time left and Done, untouched, keeps it
        again.findViewById<RadioButton>(R.id.customTimeCheckBox)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        again.findViewById<View>(R.id.doneButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // idle() does not move the clock, so the time left is still exactly 180 000 ms.
        assertEquals(3 * 60_000, PlaybackService.sleepTimeMilliseconds.value)
    }
}
