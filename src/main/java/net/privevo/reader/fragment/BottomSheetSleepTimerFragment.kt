/*
 * Shows a bottom sheet where the user picks a sleep-timer mode for a book, either a fixed option
 * that is applied and closed at once or a custom time from a 24-hour picker that is applied on
 * Done. Radio-button clicks reach onClick through the binding and are mapped to a SleepTimeState.
 * selectSleepMode then stores the state and picker time in the view model, reports the choice to
 * both trackers and dismisses. currentState and timeFromPicker are shared between the click path,
 * the picker listener and Done, so the picker has to be set up before Done reads timeFromPicker.
 */
package net.privevo.reader.fragment

import android.app.Dialog
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TimePicker
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.privevo.reader.InjectorUtils
import net.privevo.reader.InjectorUtils.privevoViewModels
import net.privevo.reader.R
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.data.model.MetricsMeta
import net.privevo.reader.data.model.SleepTimeState
import net.privevo.reader.databinding.BottomSheetSleepTimerBinding
import net.privevo.reader.media.PlaybackService
import net.privevo.reader.utils.GeneralUtils
import net.privevo.reader.viewmodel.BottomSheetSleepTimerViewModel
import java.util.concurrent.TimeUnit

class BottomSheetSleepTimerFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var binding: BottomSheetSleepTimerBinding
    private var pickedHours = 0
    private var pickedMinutes = 0
    /**
     * Picker time in milliseconds; stays 0 until configureTimePicker or the listener sets it, and
     * is passed to the view model for every mode, not only custom.
     */
    private var timeFromPicker: Long = 0
    private val eventTracker by lazy { InjectorUtils.getEventTracker() }
    private val viewModel: BottomSheetSleepTimerViewModel by privevoViewModels()
    private var currentState: SleepTimeState = SleepTimeState.INACTIVE
    private var bookId: String = ""

    private val pickTimeListener = TimePicker.OnTimeChangedListener { _: TimePicker?, hour: Int, minute: Int ->
        timeFromPicker = (hour * 3600 * 1000 + minute * 60 * 1000).toLong()
        calculateHoursAndMinutes(timeFromPicker)
    }

    /**
     * Splits a millisecond duration into whole hours and minutes, rounding to the nearest minute
     * when more than 30 seconds are left over.
     */
    private fun calculateHoursAndMinutes(time: Long) {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
        // Minutes within the current hour: for 3,719 s this is (3,719 − 3,600) / 60 = 1.
        var minutes: Int = TimeUnit.SECONDS.toMinutes(seconds - 3600 * (seconds / 3600)).toInt()
        var hours: Int = TimeUnit.SECONDS.toHours(seconds).toInt()
        // Equal to seconds % 60. For 3,719 s it is 59, so minutes rounds up to 2; for 3,599 s (59
        // min 59 s) the carry gives 1 hour 0 minutes.
        val secondsLeft: Int = ((seconds % 3600) % 60).toInt()
        if (secondsLeft > 30 && minutes < 59) {
            minutes += 1
        } else if (secondsLeft > 30 && minutes == 59) {
            hours += 1
            minutes = 0
        }
        pickedHours = hours
        pickedMinutes = minutes
    }

    private fun configureTimePicker() {
        binding.timePicker.setIs24HourView(true)
        // Remaining sleep time from the playback service; with no value the picker starts from
        // 0:00.
        val time = PlaybackService.timeUntilSleep.value ?: 0
        calculateHoursAndMinutes(time.toLong())
        // Below API 23 the picker always shows the remaining time, whatever the current state is;
        // from API 23 it does so only in custom mode and otherwise shows 0:00.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding.timePicker.currentHour = pickedHours
            binding.timePicker.currentMinute = pickedMinutes
        } else {
            binding.timePicker.hour = if(viewModel.sleepTimeState == "SLEEP_CUSTOM")pickedHours else 0
            binding.timePicker.minute = if(viewModel.sleepTimeState == "SLEEP_CUSTOM")pickedMinutes else 0
        }
        // Done without touching the picker commits the time it shows.
        timeFromPicker = (binding.timePicker.currentHour * 3600 * 1000 + binding.timePicker.currentMinute * 60 * 1000).toLong()
        // Attached once the initial time is set (setting the hour would otherwise overwrite pickedMinutes), so from
        // here on the user's changes are kept for Done.
        binding.timePicker.setOnTimeChangedListener(pickTimeListener)
    }

    private fun onSleepModeButtonClicked(view: View) {
        if (view is RadioButton) {
            // An id missing from the map falls back to INACTIVE.
            currentState = buttonToSleepTimeStateMapping[view.id] ?: SleepTimeState.INACTIVE
            // Custom time shows the picker and waits for Done; the other options select and close at once.
            if (currentState == SleepTimeState.SLEEP_CUSTOM) showTimePicker() else selectSleepMode()
        }
    }

    private fun selectSleepMode() {
        // The state is stored first, so the sleepTimeState read by both trackers below is read
        // after this call.
        viewModel.setSleepTimeAndState(currentState, timeFromPicker)
        eventTracker.trackSleepTimer(
            Event.AUDIOBOOK_SLEEP_MODE_OPTION_SELECTED,
            viewModel.getBook(bookId),
            viewModel.sleepTimeState,
            if (currentState == SleepTimeState.SLEEP_CUSTOM) GeneralUtils.getFormattedSleepTime(timeFromPicker) else ""
        )
        PrivevoMetricsTrackingService.instance.trackAction(
            Action.AUDIOBOOK_SLEEP_MODE_OPTION_SELECTED,
            MetricsMeta("sleep_mode", viewModel.sleepTimeState)
        )
        dismiss()
    }

    private fun showTimePicker() {
        // Runs in the lifecycle scope, so the delayed scroll is dropped if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            configureTimePicker()
            binding.timePicker.visibility = View.VISIBLE
            // A short wait gives the newly visible picker time to be laid out, so the child height
            // used for the scroll already includes it.
            delay(40)
            // Scrolling to the full height of the first child brings the bottom of the sheet, with
            // the picker and Done, into view.
            binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).height)
        }
    }

    private fun subscribeUi(binding: BottomSheetSleepTimerBinding) {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The Done button commits the current state with the picked time. Radio buttons reach
        // selectSleepMode through onClick, Custom time the picker.
        binding.doneButton.setOnClickListener { selectSleepMode() }
        binding.clickListener = this
    }

    companion object {
        /**
         * Maps each radio button id to its state; it and sleepTimeStateToButtonMapping are
         * inverses, so a new mode needs an entry in both.
         */
        val buttonToSleepTimeStateMapping = mapOf(
            R.id.inactiveCheckBox to SleepTimeState.INACTIVE,
            R.id.fiveMinutesCheckBox to SleepTimeState.SLEEP_5_MIN,
            R.id.tenMinutesCheckBox to SleepTimeState.SLEEP_10_MIN,
            R.id.fifteenMinutesCheckBox to SleepTimeState.SLEEP_15_MIN,
            R.id.thirtyMinutesCheckBox to SleepTimeState.SLEEP_30_MIN,
            R.id.fortyFiveMinutesCheckBox to SleepTimeState.SLEEP_45_MIN,
            R.id.sixtyMinutesCheckBox to SleepTimeState.SLEEP_60_MIN,
            R.id.ninetyMinutesCheckBox to SleepTimeState.SLEEP_90_MIN,
            R.id.oneHundredAndTwentyCheckBox to SleepTimeState.SLEEP_120_MIN,
            R.id.afterCurrentTrackCheckBox to SleepTimeState.SLEEP_AFTER_CURRENT_TRACK,
            R.id.customTimeCheckBox to SleepTimeState.SLEEP_CUSTOM
        )

        // Keyed by the sleep time state name
        @JvmStatic
        val sleepTimeStateToButtonMapping = mapOf(
            "INACTIVE" to R.id.inactiveCheckBox,
            "SLEEP_5_MIN" to R.id.fiveMinutesCheckBox,
            "SLEEP_10_MIN" to R.id.tenMinutesCheckBox,
            "SLEEP_15_MIN" to R.id.fifteenMinutesCheckBox,
            "SLEEP_30_MIN" to R.id.thirtyMinutesCheckBox,
            "SLEEP_45_MIN" to R.id.fortyFiveMinutesCheckBox,
            "SLEEP_60_MIN" to R.id.sixtyMinutesCheckBox,
            "SLEEP_90_MIN" to R.id.ninetyMinutesCheckBox,
            "SLEEP_120_MIN" to R.id.oneHundredAndTwentyCheckBox,
            "SLEEP_AFTER_CURRENT_TRACK" to R.id.afterCurrentTrackCheckBox,
            "SLEEP_CUSTOM" to R.id.customTimeCheckBox
        )
    }

    override fun onClick(view: View?) {
        // A null view is ignored.
        view?.let {
            onSleepModeButtonClicked(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = BottomSheetSleepTimerFragmentArgs.fromBundle(it)
            // A missing bundle or null argument leaves bookId as an empty string, which is also
            // used for tracking.
            bookId = args.bookId ?: ""
        }
        GoogleAnalyticsTrackingService().trackSleepTimer(
            Event.AUDIOBOOK_SLEEP_MODE_OPENED,
            viewModel.getBook(bookId)
        )
        PrivevoMetricsTrackingService.instance.trackAction(
            Action.AUDIOBOOK_SLEEP_MODE_OPENED,
            MetricsBook(bookId)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The behavior comes from the parent of the fragment's view, the bottom sheet
            // container, which is only in place once the dialog is shown.
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view?.parent as View)
            behavior.setHideable(true)
            behavior.setFitToContents(true)

            val style: TypedArray =
            dialog.context.theme.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
            // The peek height is the theme's action bar size, or 0 if the theme does not define
            // it.
            behavior.setPeekHeight(style.getDimension(0, 0f).toInt())
            // Opens fully expanded instead of at the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetSleepTimerBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
            container,
            false
        )
        subscribeUi(binding)
        return binding.root
    }
}
