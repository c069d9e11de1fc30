/*
 * Shows a bottom sheet of radio buttons for choosing an audiobook playback speed for one book.
 * onCreate reads the book id from the fragment arguments and logs an opened event. onCreateView
 * inflates the layout under the app theme and binds the view model, with this fragment as click
 * listener. A radio button click is mapped from its view id to a PlaybackSpeedRate and passed to
 * the view model; then a selected event is logged and the sheet is dismissed. Two companion maps
 * cover both directions: button id to rate for clicks, and rate value to button id.
 */
package net.privevo.reader.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.privevo.reader.InjectorUtils.privevoViewModels
import net.privevo.reader.R
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.data.model.PlaybackSpeedRate
import net.privevo.reader.databinding.BottomSheetPlaybackSpeedBinding
import net.privevo.reader.viewmodel.BottomSheetPlaybackSpeedViewModel

class BottomSheetPlaybackSpeedFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Stays null until onCreateView inflates the layout.
     */
    var binding: BottomSheetPlaybackSpeedBinding? = null
    val viewModel: BottomSheetPlaybackSpeedViewModel by privevoViewModels()
    /**
     * Starts at SPEED_100 and changes only when a radio button is clicked.
     */
    var currentPlaybackRate: PlaybackSpeedRate = PlaybackSpeedRate.SPEED_100
    var bookId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or a bookId absent or null in them, bookId stays "". This must run
        // before the tracking call below so the parsed id is used.
        arguments?.let { bookId = BottomSheetPlaybackSpeedFragmentArgs.fromBundle(it).bookId ?: "" }
        GoogleAnalyticsTrackingService().trackPlaybackSpeed(Event.AUDIOBOOK_PLAYBACK_SPEED_OPENED, viewModel.getBook(bookId))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet's behavior is taken from the parent of the fragment's root view, so it is
            // configured only once the dialog is shown.
            setOnShowListener { view?.parent.apply {
                with(BottomSheetBehavior.from(this as View)) {
                    isFitToContents = true
                    // Skipping the collapsed state means a swipe down goes from expanded straight
                    // to hidden.
                    skipCollapsed = true
                    // Resolves the theme's actionBarSize in pixels, or 0 if the attribute is
                    // missing; toInt truncates, so 56.7 becomes 56.
                    peekHeight = context.theme.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize)).getDimension(0, 0f).toInt()
                    // The sheet opens fully expanded, not at peek height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            } }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater is cloned with AppTheme, so the sheet's views are styled by AppTheme and
        // not by the dialog's context.
        binding = BottomSheetPlaybackSpeedBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
            container,
            false)
        if (binding == null) return null
        with(binding!!) {
            subscribeUi(this)
        }
        return binding?.root
    }

    private fun subscribeUi(binding: BottomSheetPlaybackSpeedBinding) {
        // A lifecycle owner lets observable data bound in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The layout sends radio button clicks to onClick below.
        binding.clickListener = this
    }

    private fun onPlaybackSpeedButtonClicked(view: View) {
        if (view is RadioButton) {
            // An id missing from the map falls back to SPEED_100.
            currentPlaybackRate = buttonToPlaybackSpeedRateMapping[view.id] ?: PlaybackSpeedRate.SPEED_100
            selectPlaybackSpeedRate()
        }
    }

    private fun selectPlaybackSpeedRate() {
        viewModel.setPlaybackRate(currentPlaybackRate)
        // Runs after setPlaybackRate and logs the view model's playbackSpeedRate, not
        // currentPlaybackRate.
        GoogleAnalyticsTrackingService().trackPlaybackSpeed(
            Event.AUDIOBOOK_PLAYBACK_SPEED_SELECTED,
            viewModel.getBook(bookId),
            viewModel.playbackSpeedRate.toString()
        )

        // One selection closes the sheet.
        dismiss()
    }

    override fun onClick(view: View?) {
        // A null view is ignored.
        view ?: return

        onPlaybackSpeedButtonClicked(view)
    }

    companion object {
        /**
         * Keys are radio button view ids, and values are the rates used on click.
         */
        val buttonToPlaybackSpeedRateMapping = mapOf(
            R.id.playbackSpeedRadioButton050 to PlaybackSpeedRate.SPEED_050,
            R.id.playbackSpeedRadioButton075 to PlaybackSpeedRate.SPEED_075,
            R.id.playbackSpeedRadioButton100 to PlaybackSpeedRate.SPEED_100,
            R.id.playbackSpeedRadioButton125 to PlaybackSpeedRate.SPEED_125,
            R.id.playbackSpeedRadioButton150 to PlaybackSpeedRate.SPEED_150,
            R.id.playbackSpeedRadioButton175 to PlaybackSpeedRate.SPEED_175,
            R.id.playbackSpeedRadioButton200 to PlaybackSpeedRate.SPEED_200
        )

        /**
         * Keys are playbackRate values, not enum entries, so a rate value can be mapped back to
         * its radio button id.
         */
        @JvmStatic
        val playbackSpeedRateToButtonMapping = mapOf(
            PlaybackSpeedRate.SPEED_050.playbackRate to R.id.playbackSpeedRadioButton050,
            PlaybackSpeedRate.SPEED_075.playbackRate to R.id.playbackSpeedRadioButton075,
            PlaybackSpeedRate.SPEED_100.playbackRate to R.id.playbackSpeedRadioButton100,
            PlaybackSpeedRate.SPEED_125.playbackRate to R.id.playbackSpeedRadioButton125,
            PlaybackSpeedRate.SPEED_150.playbackRate to R.id.playbackSpeedRadioButton150,
            PlaybackSpeedRate.SPEED_175.playbackRate to R.id.playbackSpeedRadioButton175,
            PlaybackSpeedRate.SPEED_200.playbackRate to R.id.playbackSpeedRadioButton200
        )
    }
}
