package net.privevo.reader.media

import android.os.Looper
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.SleepTimeState
import net.privevo.reader.start.StartApplication
import net.privevo.reader.viewmodel.BottomSheetSleepTimerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The sleep timer chosen in the player's sleep-timer sheet: it counts down and at zero goes back to inactive;
 * choosing "off" while it runs stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class SleepTimerTest {

    @Test
    fun customTimeCountsDownThenResetsAndOffStopsIt() {
        val sheet = BottomSheetSleepTimerViewModel()
        val left = mutableListOf<Int>()
        PlaybackService.timeUntilSleep.observeForever { left += it }

        sheet.setSleepTimeAndState(SleepTimeState.SLEEP_CUSTOM, 3_000)
        assertEquals(SleepTimeState.SLEEP_CUSTOM.name, PrivevoSettings.getSleepTimeState())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        assertTrue(left.last() in 1..2_000)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, PlaybackService.sleepTimeMilliseconds.value)
        assertEquals(SleepTimeState.INACTIVE.name, PrivevoSettings.getSleepTimeState())

        sheet.setSleepTimeAndState(SleepTimeState.SLEEP_15_MIN)
        assertEquals(15 * 60_000, PlaybackService.sleepTimeMilliseconds.value)
        sheet.setSleepTimeAndState(SleepTimeState.INACTIVE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
        assertEquals(0, PlaybackService.sleepTimeMilliseconds.value)
        assertEquals(SleepTimeState.INACTIVE.name, PrivevoSettings.getSleepTimeState())
    }
}
