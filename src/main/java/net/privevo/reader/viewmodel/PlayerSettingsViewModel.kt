/*
 * Backs the skip-time settings for one button, chosen by skipTimeButtonType: 0 selects rewind and
 * any other value selects fast-forward. Construction reads the stored seconds for that button and
 * maps them to a radio button id, and setSkipTime writes the choice back to the matching setting.
 * The rewind-after-pause flag is toggled separately, stored in settings and reported to two
 * analytics services.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.ViewModel
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.model.MetricsMeta
import net.privevo.reader.data.model.SkipTimeState
import net.privevo.reader.fragment.BottomSheetPlayerSkipTimeSelectFragment

class PlayerSettingsViewModel(private val skipTimeButtonType: Int) : ViewModel() {

    var rewindAfterPauseEnabled = PrivevoSettings.isRewindAfterPauseEnabled()
    var skipTimeSeconds = if (skipTimeButtonType == 0) {
        PrivevoSettings.getPlayerSettingsRewindTime()
    } else {
        PrivevoSettings.getPlayerSettingsFastForwardTime()
    }
    /**
     * Default button, used when the stored seconds have no mapping.
     */
    var checkedButtonId = R.id.skipTimeThirtySeconds

    init {
        // Property initializers run before init in declaration order, so skipTimeSeconds is
        // already read here.
        checkedButtonId =
            BottomSheetPlayerSkipTimeSelectFragment.skipTimeStateToButtonMapping[skipTimeSeconds]
                ?: R.id.skipTimeThirtySeconds
    }

    /**
     * Reads the stored setting on each call rather than the cached skipTimeSeconds.
     */
    fun fastForwardTime() = PrivevoSettings.getPlayerSettingsFastForwardTime()

    fun rewindTime() = PrivevoSettings.getPlayerSettingsRewindTime()

    fun setSkipTime(state: SkipTimeState) {
        // Only the cached seconds and the setting change here; checkedButtonId is not recomputed.
        skipTimeSeconds = state.timeInSeconds
        if (skipTimeButtonType == 0) {
            PrivevoSettings.setPlayerSettingsRewindTime(state)
        } else {
            PrivevoSettings.setPlayerSettingsFastForwardTime(state)
        }
    }

    fun toggleRewindOnPauseEnabled() {
        // Flipping first means the new state is stored and tracked, so true becomes false and is
        // sent as "Off".
        rewindAfterPauseEnabled = !rewindAfterPauseEnabled
        PrivevoSettings.setRewindAfterPause(rewindAfterPauseEnabled)
        PrivevoMetricsTrackingService.instance.trackAction(
            Action.PLAYER_SETTINGS_REWIND_AFTER_PAUSE_CLICKED,
            MetricsMeta("enabled", if (rewindAfterPauseEnabled) "On" else "Off")
        )
        GoogleAnalyticsTrackingService().trackRewindAfterPause(
            Event.PLAYER_SETTINGS_REWIND_AFTER_PAUSE_CLICKED,
            rewindAfterPauseEnabled
        )
    }
}
