/*
 * Shows a book's review section inside the details list by tying a rating bar, comment and "show
 * all" buttons and a paged review list to a ReviewsViewModel obtained for the activity and book
 * id. Each bind runs subscribeUI, which builds a new adapter, cancels the earlier collection jobs
 * and launches new ones on the fragment's view lifecycle. LiveData observers are attached only
 * once per view lifecycle owner. A user rating goes through rate, which sends it, shows a toast
 * and records analytics. Any successful rate request triggers a review reload.
 */
package net.privevo.reader.adapter.viewholder.book_details

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.ReviewsLoadStateAdapter
import net.privevo.reader.adapter.ReviewsPaginatedAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.PiggyTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.databinding.ItemBookDetailsReviewsBinding
import net.privevo.reader.fragment.BookDetailsFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.BookDetailsViewModel
import net.privevo.reader.viewmodel.ReviewsViewModel

class BookDetailsReviewsViewHolder(private val binding: ItemBookDetailsReviewsBinding,
                                   private val fragment: Fragment,
                                   private val bookDetailsViewModel: BookDetailsViewModel) : RecyclerView.ViewHolder(binding.root) {

    private val bookId = bookDetailsViewModel.bookId
    lateinit var viewModel: ReviewsViewModel
    lateinit var adapter: ReviewsPaginatedAdapter
    /**
     * Read by the rate-request observer: while false, the next successful request calls rate again
     * with the own review's rating.
     */
    private var isFirstRateSucceed: Boolean = true
    /**
     * Holds the coroutines started by subscribeUI so a later bind can cancel them first; without
     * this each rebind would stack extra collectors on the same view lifecycle.
     */
    private val collectJobs = mutableListOf<Job>()
    /**
     * The owner the LiveData observers were registered with, compared by identity, so a new view
     * lifecycle gets fresh observers and the same one gets none.
     */
    private var observerOwner: LifecycleOwner? = null

    /**
     * The reload steps must follow subscribeUI, which initializes the lateinit viewModel and
     * adapter; touching them earlier would throw.
     */
    fun bind(reload: Boolean = false) {
        subscribeUI()
        if (reload) {
            viewModel.reloadReviews()
            adapter.refresh()
        }
    }

    private fun openComment() {
        val directions = BookDetailsFragmentDirections.actionBookInfoFragmentToCommentActivity(bookId, "BookDetails")
        fragment.findNavController().navigateSafe(directions)
    }

    /**
     * An empty bookId does nothing. Navigation and the first tracking call run before the book
     * check, so a book not yet loaded only skips the second event.
     */
    private fun openReviews() {
        if (bookId.isNotEmpty()) {
            val directions = BookDetailsFragmentDirections.actionBookInfoFragmentToReviewsFragment(bookId)
            fragment.findNavController().navigateSafe(directions)
            PiggyTrackingService().track(Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_RATINGS, bookId)
            val eventTracker = InjectorUtils.getEventTracker()
            val book = bookDetailsViewModel.book.value ?: return
            eventTracker.trackFastFeedback(Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_RATINGS, book, "BookDetails")
        }
    }

    /**
     * The rating is sent and the toast shown even when the book is not loaded; in that case both
     * analytics calls below are skipped.
     */
    private fun rate(rating: Int) {
        viewModel.rate(rating)
        Toast.makeText(itemView.context, R.string.Thanks, Toast.LENGTH_LONG).show()
        val eventTracker = InjectorUtils.getEventTracker()
        val book = bookDetailsViewModel.book.value ?: return
        eventTracker.trackBook(Event.EVENT_BOOK_RATED, book)
        PrivevoMetricsTrackingService.getInstance().trackAction(Action.BOOK_RATED, MetricsBook(bookId))
    }

    private fun subscribeUI() {

        viewModel = ViewModelsProviderUtils.getReviewsViewModel(fragment.requireActivity(), bookId, false)
        adapter = ReviewsPaginatedAdapter(viewModel, fragment.viewLifecycleOwner, fragment.findNavController(), true, TrackingScreenName.BOOK_DETAILS)
        binding.commentsRecyclerView.adapter = adapter.withLoadStateHeaderAndFooter(ReviewsLoadStateAdapter(adapter), ReviewsLoadStateAdapter(adapter))
        // Changes not made by the user, such as the bar being set from bound data, are ignored.
        // The float is truncated, so 3.5 is sent as 3.
        binding.ownRatingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (!fromUser) {
                return@setOnRatingBarChangeListener
            }
            isFirstRateSucceed = true
            rate(rating.toInt())
        }
        binding.writeCommentButton.setOnClickListener { openComment() }
        binding.listPlaceholder.firstToCommentButton.setOnClickListener { openComment() }
        binding.listPlaceholder.errorRetryButton.setOnClickListener { adapter.refresh() }
        binding.showAllCommentsButton.setOnClickListener { openReviews() }

        collectJobs.forEach { it.cancel() }
        collectJobs.clear()
        // collectLatest drops the previous block when a newer load state arrives; hasContent comes
        // from the adapter's current item count.
        collectJobs += fragment.viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.requestState = loadStates.refresh.toRequestState()
                binding.hasContent = adapter.itemCount > 0
            }
        }
        collectJobs += fragment.viewLifecycleOwner.lifecycleScope.launch {
            viewModel.comments.collectLatest {
                adapter.submitData(it)
                binding.vm = viewModel
            }
        }
        // Scroll back to the top whenever the list refresh enters the given state
        collectJobs += fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Only changes of the refresh state pass, so append or prepend updates never scroll,
            // and a refresh that stays Loading scrolls once.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.Loading }
                .collect {
                    binding.commentsRecyclerView.scrollToPosition(0)
                }
        }
        // The observers live as long as the view; a rebind keeps the ones it has.
        if (observerOwner === fragment.viewLifecycleOwner) return
        observerOwner = fragment.viewLifecycleOwner
        viewModel.ownReview.observe(fragment.viewLifecycleOwner) {
            binding.vm = viewModel
        }
        viewModel.requestStateRate.observe(fragment.viewLifecycleOwner) {
            // With no own review loaded, the repeated rating falls back to 0.
            if (!isFirstRateSucceed && it.successful) {
                isFirstRateSucceed = true
                rate(viewModel.ownReview.value?.rating ?: 0)
            }
            // Every successful rate request reloads the reviews so the list reflects the new
            // rating.
            if (it.successful) {
                viewModel.reloadReviews()
            }
        }
        viewModel.requestStateRatings.observe(fragment.viewLifecycleOwner) {
            binding.vm = viewModel
        }

    }
}
