/*
 * Shows a follow-up screen for one book, with buttons to rate, comment on or share it and to
 * discover more books, plus a list of recommended books. onCreate reads the book id from the
 * arguments and builds the view model for it. onCreateView then binds the layout and observes the
 * view model's recommendations, request state and own review. Every button reports the screen as
 * closed with interaction before acting. If no button was pressed, onDestroyView reports a close
 * without interaction instead.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.Redirect
import net.privevo.reader.adapter.BookListRecyclerAdapter
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.databinding.FragmentReengagementBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.RateBookDialog
import net.privevo.reader.viewmodel.ReengagementViewModel

class ReengagementFragment : BaseFragment(TrackingScreenName.REENGAGE) {
    /**
     * Set to true by any button tap, and checked in onDestroyView so that an untouched screen
     * still reports exactly one close.
     */
    private var isUserInteracted = false

    lateinit var bookId: String
    lateinit var viewModel: ReengagementViewModel
    private lateinit var recommendedBooksAdapter: BookListRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bookId and viewModel are set only when arguments exist, and subscribeUi reads viewModel,
        // so this screen must be opened with a bookId argument.
        arguments?.let {
            val args = ReengagementFragmentArgs.fromBundle(it)
            bookId = args.bookId
            viewModel = InjectorUtils.getReengagementViewModel(bookId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentReengagementBinding.inflate(inflater, container, false)
        subscribeUi(binding)
        return binding.root
    }

    private fun subscribeUi(binding: FragmentReengagementBinding) {
        recommendedBooksAdapter = BookListRecyclerAdapter(this, R.layout.list_item_book_horizontal, null, null,
                TrackingScreenName.REENGAGE)
        binding.apply {
            ratingButtons.rateButton.setOnClickListener { rate() }
            ratingButtons.commentButton.setOnClickListener { comment() }
            recommendBookButton.setOnClickListener { recommend() }
            discoverMoreBooksButton.setOnClickListener { discoverMore() }
            recommendedBooksRecyclerView.apply {
                adapter = recommendedBooksAdapter
            }
        }
        // Each emission rebinds the view model and replaces the adapter's list with the response's
        // books, then redraws every row.
        viewModel.recommendedBooks.observe(viewLifecycleOwner) {
            binding.viewModel = viewModel
            recommendedBooksAdapter.submitList(it.books)
            recommendedBooksAdapter.notifyDataSetChanged()
        }
        viewModel.recommendedBooksRequestState.observe(viewLifecycleOwner) {
            binding.requestState = it
        }
        viewModel.ownReview.observe(viewLifecycleOwner) {
            binding.ownReview = it
        }
    }

    private fun rate() {
        trackReengagement(true)
        context?.let {
            RateBookDialog(it, bookId).show()
        }
    }

    private fun comment() {
        trackReengagement(true)
        val directions = ReengagementFragmentDirections.actionReengagementFragmentToCommentActivity(bookId,
                "Reengage")
        findNavController().navigateSafe(directions)
    }

    private fun recommend() {
        trackReengagement(true)
        // Nothing is shared until the view model has loaded the book, but the tap has already been
        // tracked as interaction.
        val book = viewModel.book.value ?: return
        context?.let {
            Redirect.shareBook(it, book)
        }
    }

    private fun discoverMore() {
        trackReengagement(true)
        // Pops this screen first, so the inspiration screen takes its place instead of stacking on
        // top of it. The pop detaches this fragment, so its NavController is taken before.
        val navController = findNavController()
        // The back press removes this screen before navigating, so navigateSafe runs on the
        // controller captured above.
        activity?.onBackPressed()
        val directions = ReengagementFragmentDirections.actionGlobalInspirationFragment()
        navController.navigateSafe(directions)
    }

    /**
     * Sends the same close event to both analytics services, and the metrics event carries the
     * book id with the flag as text, for example "true". Each tap sends the pair again, so
     * repeated taps give repeated reports.
     */
    private fun trackReengagement(isUserInteracted: Boolean) {
        this.isUserInteracted = isUserInteracted
        GoogleAnalyticsTrackingService().trackReengagementClosed(Event.EVENT_REENGAGEMENT_CLOSED,
                isUserInteracted)
        PrivevoMetricsTrackingService.instance.trackAction(Action.REENGAGEMENT_CLOSED,
                MetricsBook(bookId, "userInteracted", isUserInteracted.toString()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Report a close without interaction when the view goes away untouched
        if (!isUserInteracted)
            trackReengagement(isUserInteracted)
    }
}
