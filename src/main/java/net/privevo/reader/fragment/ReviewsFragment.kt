/*
 * Shows a paged, pull-to-refresh list of reviews for one book. onCreateView reads the book id from
 * the navigation arguments, gets a ReviewsViewModel for it through the activity, inflates the
 * binding and hands it to subscribeUi. That method feeds the view model's comments flow into the
 * paging adapter and refreshes the adapter when ratings change or the user pulls down. Its load
 * states drive the spinner and the scroll to the top.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.ReviewsLoadStateAdapter
import net.privevo.reader.adapter.ReviewsPaginatedAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentReviewsBinding
import net.privevo.reader.viewmodel.ReviewsViewModel

class ReviewsFragment : BaseFragment(TrackingScreenName.COMMENT_LIST) {
    lateinit var adapter: ReviewsPaginatedAdapter

    var binding: FragmentReviewsBinding? = null
    private lateinit var viewModel: ReviewsViewModel
    var bookId: String = ""

    /**
     * Needs viewModel to be assigned first, which onCreateView does only when arguments are
     * present.
     */
    private fun subscribeUi(binding: FragmentReviewsBinding?) {
        adapter = ReviewsPaginatedAdapter(viewModel, viewLifecycleOwner, findNavController(), false, TrackingScreenName.COMMENT_LIST)
        binding?.commentsRecyclerView?.adapter = adapter.withLoadStateHeaderAndFooter(
            header = ReviewsLoadStateAdapter(adapter),
            footer = ReviewsLoadStateAdapter(adapter)
        )
        binding?.refresh?.run {
            setColorSchemeResources(R.color.legacy_colorAccent)
            // A pull refreshes the pager's data and also asks the view model to reload its
            // reviews.
            setOnRefreshListener {
                adapter.refresh()
                viewModel.reloadReviews()
            }
        }
        viewModel.ratings.observe(viewLifecycleOwner) {
            adapter.refresh()
        }
        // The spinner is shown only while a refresh runs over a non-empty list, so the first load
        // into an empty list does not turn it on.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest { loadState ->
                binding?.refresh?.isRefreshing =
                    loadState.refresh is LoadState.Loading && adapter.itemCount != 0
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest drops an unfinished submitData when newer PagingData arrives.
            viewModel.comments.collectLatest { pagedData ->
                adapter.submitData(pagedData)
            }
        }

        // Scroll back to the top whenever a refresh has finished loading.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // distinctUntilChanged makes this scroll once per change of the refresh state to
            // NotLoading, not on every later emission such as append progress.
            adapter.loadStateFlow
                .map { it.refresh }
                .distinctUntilChanged()
                .filter { it is LoadState.NotLoading }
                .collect { binding?.commentsRecyclerView?.scrollToPosition(0) }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            val safeArgs = ReviewsFragmentArgs.fromBundle(it)
            bookId = safeArgs.bookId
            viewModel = ViewModelsProviderUtils.getReviewsViewModel(requireActivity(),bookId,true)
        }

        binding = FragmentReviewsBinding.inflate(inflater, container, false)
        subscribeUi(binding)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after the first creation, so reviews reload each time the screen
        // resumes.
        viewModel.reloadReviews()
    }
}
