/*
 * Shows an audiobook's tracks in a list with dividers, driven by a view model keyed by the bookId
 * argument. onCreateView inflates the layout and attaches the adapter, then subscribes to three
 * view model streams. The book goes to the adapter, a flag may open the borrow-to-select-track
 * dialog, and a position scrolls the list. Opening the screen is reported to two tracking
 * services.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.PlayerTableOfContentsAdapter
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.databinding.FragmentPlayerTableOfContentsBinding
import net.privevo.reader.viewmodel.PlayerTableOfContentsViewModel

class PlayerTableOfContentsFragment : BaseFragment(TrackingScreenName.TABLE_OF_CONTENTS) {

    /**
     * A missing bookId argument becomes an empty string, so the factory never gets a null id.
     */
    private val viewModel: PlayerTableOfContentsViewModel by viewModels(
        factoryProducer = {
            val bookId = arguments?.getString("bookId") ?: ""
            ViewModelsProviderUtils.PlayerTableOfContentsViewModelFactory(bookId)
        }
    )
    /**
     * Assigned in onCreateView before subscribeUi runs, because the scroll observer reads it.
     */
    private lateinit var binding: FragmentPlayerTableOfContentsBinding

    private fun showBorrowToSelectTrackDialog() {
        // The view model is told about the dialog before the setting check, so it hears of it even
        // when the user has turned the dialog off.
        viewModel.borrowToSelectTrackDialogDisplayed()

        if (!PrivevoSettings.getShowNeedToBorrowToSelectTrack(context)) return

        // OK only closes the dialog and leaves it enabled. Don't Show Again stores false, so later
        // calls return early at the check above.
        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(R.string.TracksDisabledMessage)
            .setPositiveButton(R.string.OK) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(R.string.DontShowAgain) { _, _ ->
                PrivevoSettings.setShowNeedToBorrowToSelectTrack(context, false)
            }
            .create()
            .show()
    }

    private fun subscribeUi(adapter: PlayerTableOfContentsAdapter) {
        viewModel.book.observe(viewLifecycleOwner) { book ->
            adapter.submitBook(book)
        }
        // The comparison with true also skips null values.
        viewModel.borrowToSelectTrackDialog.observe(viewLifecycleOwner) { isNeedToAlert ->
            if (isNeedToAlert == true) {
                showBorrowToSelectTrackDialog()
            }
        }
        // Null positions are ignored; any other position is passed straight to the list.
        viewModel.scrollTrackPosition.observe(viewLifecycleOwner) { scrollTo ->
            if (scrollTo != null) {
                binding.trackList.scrollToPosition(scrollTo)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val adapter = PlayerTableOfContentsAdapter(this, this)
        binding = FragmentPlayerTableOfContentsBinding.inflate(inflater)
        binding.trackList.adapter = adapter
        binding.trackList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(resources.getDrawable(R.drawable.divider_audio_tracks, null))
            }
        )
        binding.lifecycleOwner = this
        subscribeUi(adapter)
        // Tracking runs only while a context is attached. The metrics book id is null if the book
        // has not loaded yet.
        if (context != null) {
            GoogleAnalyticsTrackingService().track(Event.AUDIOBOOK_OPENED_TABLE_OF_CONTENT)
            PrivevoMetricsTrackingService.instance.trackAction(
                Action.AUDIOBOOK_OPENED_TABLE_OF_CONTENT,
                MetricsBook(viewModel.book.value?.id)
            )
        }
        return binding.root
    }
}
