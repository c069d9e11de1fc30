/*
 * Shows a bottom sheet where the user picks how many seconds the player's rewind or fast-forward
 * button skips. newInstance stores the button type in the arguments, and onCreate reads it to pick
 * the view model and log the screen opening. onCreateView binds the layout with this fragment as
 * its click listener. A radio click maps the button id to a SkipTimeState, hands it to the view
 * model, reports it to both tracking services and dismisses the sheet, which then runs the
 * caller's dismissal callback.
 */
package net.privevo.reader.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.MetricsMeta
import net.privevo.reader.data.model.SkipTimeState
import net.privevo.reader.databinding.BottomSheetRewindFastForwardTimeBinding
import net.privevo.reader.viewmodel.PlayerSettingsViewModel

class BottomSheetPlayerSkipTimeSelectFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var binding: BottomSheetRewindFastForwardTimeBinding
    private lateinit var viewModel: PlayerSettingsViewModel
    private var onDismissed: Runnable? = null
    /**
     * Holds SELECT_SKIP_REWIND_TIME (0) or SELECT_SKIP_FAST_FORWARD_TIME (1), taken from the
     * arguments in onCreate; it picks the title, view model, screen name and tracking events.
     */
    private var skipTimeButtonType = 0
    private var currentState: SkipTimeState = SkipTimeState.SKIP_30_SEC

    companion object {
        const val ARG_SKIP_TIME_TYPE = "skipTimeType"
        const val SELECT_SKIP_REWIND_TIME = 0
        const val SELECT_SKIP_FAST_FORWARD_TIME = 1

        val buttonToSkipTimeStateMapping = mapOf(
            R.id.skipTimeFifteenSeconds to SkipTimeState.SKIP_15_SEC,
            R.id.skipTimeThirtySeconds to SkipTimeState.SKIP_30_SEC,
            R.id.skipTimeFortyFiveSeconds to SkipTimeState.SKIP_45_SEC,
            R.id.skipTimeSixtySeconds to SkipTimeState.SKIP_60_SEC
        )

        /**
         * The reverse of buttonToSkipTimeStateMapping, keyed by the number of seconds rather than
         * the state; for example SKIP_45_SEC.timeInSeconds maps back to the forty-five-second
         * button id.
         */
        @JvmStatic
        val skipTimeStateToButtonMapping = mapOf(
            SkipTimeState.SKIP_15_SEC.timeInSeconds to R.id.skipTimeFifteenSeconds,
            SkipTimeState.SKIP_30_SEC.timeInSeconds to R.id.skipTimeThirtySeconds,
            SkipTimeState.SKIP_45_SEC.timeInSeconds to R.id.skipTimeFortyFiveSeconds,
            SkipTimeState.SKIP_60_SEC.timeInSeconds to R.id.skipTimeSixtySeconds
        )

        fun newInstance(
            skipTimeButtonType: Int,
            onDialogDismissed: Runnable
        ) = BottomSheetPlayerSkipTimeSelectFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_SKIP_TIME_TYPE, skipTimeButtonType)
            }
            // The callback is kept in a field rather than the Bundle because a Runnable cannot go
            // into the arguments.
            onDismissed = onDialogDismissed
        }
    }

    private fun onSkipTimeButtonClicked(view: View) {
        if (view is RadioButton) {
            // An id missing from the map falls back to thirty seconds, the same value currentState
            // starts with.
            currentState = buttonToSkipTimeStateMapping[view.getId()] ?: SkipTimeState.SKIP_30_SEC
            selectSkipTime()
        }
    }

    /**
     * The order matters: the choice is saved before tracking, tracking reads currentState, and
     * dismiss comes last because it triggers onDismiss and the caller's callback.
     */
    private fun selectSkipTime() {
        viewModel.setSkipTime(currentState)
        sendTrackEvents()
        dismiss()
    }

    private fun sendTrackEvents() {
        // Send tracking event to PrivevoMetrics
        PrivevoMetricsTrackingService.instance.trackAction(
            if (skipTimeButtonType == SELECT_SKIP_REWIND_TIME) Action.PLAYER_SETTINGS_REWIND_TIME_SELECTED else Action.PLAYER_SETTINGS_FAST_FORWARD_TIME_SELECTED,
            MetricsMeta("seconds", currentState.timeInSeconds.toString())
        )

        // Google Analytics has a separate method for each direction, while the metrics service
        // above gets a single call with the direction chosen by its Action.
        if (skipTimeButtonType == SELECT_SKIP_FAST_FORWARD_TIME) {
            GoogleAnalyticsTrackingService().trackFastForwardSkipTimeChanged(
                Event.PLAYER_SETTINGS_FAST_FORWARD_TIME_SELECTED,
                currentState.timeInSeconds
            )
        } else {
            GoogleAnalyticsTrackingService().trackRewindSkipTimeChanged(
                Event.PLAYER_SETTINGS_REWIND_TIME_SELECTED,
                currentState.timeInSeconds
            )
        }
    }

    private fun subscribeUi(binding: BottomSheetRewindFastForwardTimeBinding) {
        binding.title =
            if (skipTimeButtonType == SELECT_SKIP_REWIND_TIME) getString(R.string.Rewind) else getString(
                R.string.FastForward
            )

        // Setting the lifecycle owner lets the layout's bindings to the view model update while
        // the fragment is alive.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.clickListener = this
    }

    /**
     * A null view does nothing and returns Unit. Views that are not RadioButtons are ignored
     * further down.
     */
    override fun onClick(view: View?) = view?.let { onSkipTimeButtonClicked(it) } ?: Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            skipTimeButtonType = it.getInt(ARG_SKIP_TIME_TYPE)
            // This must happen in onCreate because the lateinit viewModel is read by subscribeUi
            // during onCreateView, which runs later.
            viewModel = InjectorUtils.getPlayerSettingsViewModel(skipTimeButtonType)

            val trackingScreen =
                if (skipTimeButtonType == SELECT_SKIP_REWIND_TIME) TrackingScreenName.REWIND_SKIP_TIME_SELECTION else TrackingScreenName.FAST_FORWARD_SKIP_TIME_SELECTION

            GoogleAnalyticsTrackingService().trackScreen(
                Event.EVENT_SCREEN_OPENED,
                trackingScreen.tag,
                TrackingScreenName.PLAYER_SETTINGS.tag
            )
            PrivevoMetricsTrackingService.instance.trackActionScreen(
                Action.OPEN_SCREEN,
                trackingScreen.tag
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This runs once the dialog is shown, when the fragment's view is attached and its parent
        // is the sheet container that BottomSheetBehavior drives.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (view?.parent as View)
            BottomSheetBehavior.from(bottomSheet).apply {
                isHideable = true
                // The peek height is the theme's actionBarSize, or 0 if the attribute is not set,
                // and the fraction is dropped. For example, 56.7 px becomes 56.
                peekHeight = dialog.context.theme.obtainStyledAttributes(
                    intArrayOf(R.attr.actionBarSize)
                ).getDimension(0, 0f).toInt()
                // The sheet opens fully expanded rather than at the peek height, so every option
                // shows at once.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned under AppTheme so the layout resolves its attributes from that
        // theme rather than the dialog's own context.
        binding =
            BottomSheetRewindFastForwardTimeBinding.inflate(
                inflater.cloneInContext(
                    ContextThemeWrapper(
                        activity, R.style.AppTheme
                    )
                ), container, false
            )
        subscribeUi(binding)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether after a selection or when the user swipes the
        // sheet away.
        onDismissed?.run()
    }

}
