/*
 * Drives one row of a book details list that shows a horizontal, paged strip of titles similar to
 * one book, with load-state header and footer, a retry button and a button that opens the full
 * similar list. `bind` fetches the `SimilarViewModel` for `bookId`, then `subscribeUI` builds the
 * adapter and starts collecting paging data and load states in the fragment's view lifecycle
 * scope. The scroll position is kept in the view model between binds.
 */
package net.privevo.reader.adapter.viewholder.book_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.ItemBookDetailsSimilarTitlesBinding
import net.privevo.reader.fragment.BookDetailsFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.SimilarViewModel

class BookDetailsSimilarTitlesViewHolder(
    val binding: ItemBookDetailsSimilarTitlesBinding,
    val fragment: Fragment,
    private val bookId: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once the row has been wired, so later `bind` calls can skip setup unless the user
     * changed or the view model reports an error.
     */
    private var isBind: Boolean = false
    private var loadStateJob: Job? = null
    private var pagingJob: Job? = null

    private lateinit var viewModel: SimilarViewModel
    lateinit var adapter: BooksPagingAdapter

    private fun showAllSimilar() {
        val directions: NavDirections =
            BookDetailsFragmentDirections.actionBookInfoFragmentToSimilarFragment(bookId)
        fragment.findNavController().navigateSafe(directions)
    }

    private fun subscribeUI() {
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        adapter = BooksPagingAdapter(
            layoutId = R.layout.list_item_book_horizontal,
            lifecycleOwner = fragment.viewLifecycleOwner,
            viewModel = viewModel,
            fragmentManager = fragment.parentFragmentManager,
            trackingScreenName = TrackingScreenName.GENERATED_BOOK_LIST,
            listId = bookId
        )
        binding.similarBooksRecyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = BookLoadStateAdapter(adapter, true),
            footer = BookLoadStateAdapter(adapter, true)
        )
        // Reapplies the position that the listener below saves each time scrolling comes to rest.
        binding.similarBooksRecyclerView.layoutManager?.onRestoreInstanceState(viewModel.scrollState)
        binding.similarBooksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
        })
        // Cancels the collector from an earlier `subscribeUI` call so two collectors never drive
        // the same binding.
        loadStateJob?.cancel()
        loadStateJob = fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest {
                // Recomputed on every load-state change; a load that returns no items sets it to
                // false.
                binding.hasContent = adapter.itemCount > 0
            }
        }
        pagingJob?.cancel()
        pagingJob = fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // If `pagingBookList` is null, nothing is collected and the strip stays empty.
            viewModel.pagingBookList?.collectLatest {
                adapter.submitData(fragment.lifecycle, it)
            }
        }
        binding.showAllSimilarButton.setOnClickListener { showAllSimilar() }
        binding.listPlaceholder.errorRetryButton.setOnClickListener {
            adapter.retry()
        }
        viewModel.requestState.observe(fragment.viewLifecycleOwner) {
            binding.vm = viewModel
        }
    }

    fun bind(isUserChanged: Boolean = false) {
        // `viewModel` is only read here once `isBind` is true, so the `lateinit` field is already
        // set. A repeat bind with no user change and no error returns at once.
        if (isBind && !isUserChanged && !viewModel.isInErrorState()) {
            return
        }
        // Must run before `subscribeUI`, which passes `viewModel` to the adapter and reads its
        // scroll state.
        viewModel = ViewModelsProviderUtils.getSimilarTitlesViewModel(fragment.requireActivity(), bookId)
        isBind = true
        subscribeUI()
        if (isUserChanged || viewModel.isInErrorState()) {
            // Reloads from the first page after a user change or a failed load.
            adapter.refresh()
        }
    }
}
