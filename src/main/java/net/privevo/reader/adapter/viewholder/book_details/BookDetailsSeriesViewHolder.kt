/*
 * Shows a series' books as a paged horizontal list inside a book-details row, with a button that
 * opens the full series screen. The first bind builds the series view model and paging adapter,
 * wires the retry button, and starts two coroutines on the fragment's view lifecycle: one mirrors
 * the adapter's refresh load state into the binding, the other feeds the view model's paging data
 * into the adapter. When scrolling stops, the scroll position is saved in the view model, and each
 * subscribe restores it.
 */
package net.privevo.reader.adapter.viewholder.book_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.ItemBookDetailsSeriesBinding
import net.privevo.reader.fragment.BookDetailsFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.CollectionViewModel

class BookDetailsSeriesViewHolder(
    private val binding: ItemBookDetailsSeriesBinding,
    private val fragment: Fragment,
    private val seriesId: String,
    private val bookId: String,
) : RecyclerView.ViewHolder(binding.root) {
    private lateinit var viewModel: CollectionViewModel
    private lateinit var adapter: BooksPagingAdapter
    private var isBind = false
    private var loadStateJob: Job? = null
    private var pagingJob: Job? = null

    // Subscribes on the first bind; later binds only resubscribe when forced or after an error.
    fun bind(forceRefresh: Boolean = false) {
        // On the first bind, !isBind short-circuits, so the lateinit viewModel is never read
        // before subscribeUI assigns it.
        if (!isBind || forceRefresh || viewModel.isInErrorState()) {
            isBind = true
            subscribeUI()
            if (forceRefresh || viewModel.isInErrorState()) {
                viewModel.refreshPage()
            }
        }
    }

    private fun subscribeUI() {
        // The view model is fetched by seriesId through the activity rather than created here, so
        // its scroll state and error state can outlast this holder.
        viewModel = ViewModelsProviderUtils.getSeriesViewModel(fragment.requireActivity(), seriesId)
        adapter = BooksPagingAdapter(
            R.layout.list_item_book_horizontal,
            fragment.viewLifecycleOwner,
            viewModel,
            fragment.parentFragmentManager,
            TrackingScreenName.MORE_FROM_SERIES,
            seriesId
        ).apply {
            binding.seriesRecyclerView.adapter = withLoadStateHeaderAndFooter(
                header = BookLoadStateAdapter(this, true),
                footer = BookLoadStateAdapter(this, true)
            )
            // Restores the position saved by the scroll listener below, so a resubscribed list
            // reopens where the user left it.
            binding.seriesRecyclerView.layoutManager?.onRestoreInstanceState(this@BookDetailsSeriesViewHolder.viewModel.scrollState)
        }
        binding.seriesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Saving only on idle stores the final position, not every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
        })
        binding.showAllSeriesButton.setOnClickListener {
            openSeries()
        }
        binding.listPlaceholder.apply {
            errorRetryButton.setOnClickListener { adapter.refresh() }
        }
        // Cancelling the previous collectors keeps a resubscribe from leaving two coroutines
        // writing into the same binding.
        loadStateJob?.cancel()
        loadStateJob = fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest {
                binding.requestState = it.refresh.toRequestState()
                binding.hasContent = adapter.itemCount > 0
            }
        }
        pagingJob?.cancel()
        pagingJob = fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // If pagingBookList is null, nothing is collected and the list stays empty.
            viewModel.pagingBookList?.collectLatest {
                adapter.submitData(fragment.lifecycle, it)
                // hasContent is updated here as well as in the load-state collector, so it
                // reflects newly submitted pages.
                binding.hasContent = adapter.itemCount > 0
            }
        }
    }

    private fun openSeries() {
        fragment.findNavController().navigateSafe(BookDetailsFragmentDirections.actionBookInfoFragmentToSeriesFragment(seriesId))
    }
}
