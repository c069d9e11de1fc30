/*
 * Shows a paged list of books similar to the book whose id arrives in the navigation arguments,
 * with pull-to-refresh, retry and a toggle between list and grid. onCreate reads the id and gets
 * the view model; onCreateView inflates the binding and calls subscribeUi, which wires the
 * observers and builds the adapter through initAdapter. The adapter is rebuilt on each format
 * toggle, and pagingJob keeps a single collector feeding the current adapter. The refresh spinner
 * follows both the adapter's refresh load state and the view model's request state.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentSimilarBinding
import net.privevo.reader.viewmodel.SimilarViewModel

class SimilarFragment : BaseFragment(TrackingScreenName.SIMILAR_BOOKS) {

    lateinit var binding: FragmentSimilarBinding
    /**
     * Set from the navigation arguments in onCreate and passed to the adapter as listId.
     */
    private var bookId: String = ""
    lateinit var viewModel: SimilarViewModel
    lateinit var adapter: BooksPagingAdapter
    /**
     * Cancelled before every relaunch, so a collector started for an earlier adapter cannot keep
     * submitting pages after the adapter is replaced.
     */
    private var pagingJob: Job? = null

    private fun subscribeUi() {
        binding.viewModel = viewModel
        binding.viewFormatId = viewModel.getViewFormatBookList()

        setViewFormat(binding.recyclerView, viewModel.viewFormatBookList.value)

        initAdapter()

        binding.refresh.setOnRefreshListener { adapter.refresh() }
        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)

        binding.loadingState.errorRetryButton.setOnClickListener { adapter.retry() }
        viewModel.requestState.observe(viewLifecycleOwner) {
            binding.requestState = it
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only the refresh state drives the spinner, so appending further pages at the end of
            // the list does not show it.
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.refresh.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }

        viewModel.booksCountLiveData.observe(viewLifecycleOwner) {
            binding.viewModel = viewModel
        }

        // observe view format
        viewModel.viewFormatBookList.observe(viewLifecycleOwner) {
            binding.viewFormatId = it
        }

        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.pagingBookList?.collectLatest {
                adapter.submitData(it)
                binding.viewModel = viewModel
            }
        }

        // also refresh adapter as viewFormat was changed
        binding.bookCount.viewFormatButton.setOnClickListener {
            viewModel.toggleViewFormatBookList()
            // The item layout is fixed when the adapter is built, so switching format needs a new
            // adapter as well as a new layout manager.
            setViewFormat(binding.recyclerView, viewModel.viewFormatBookList.value)
            initAdapter()
        }

        // observe loading state
        viewModel.requestState.observe(viewLifecycleOwner) {
            binding.requestState = it
            // This observer also drives the spinner, so a pending request shows it even when
            // paging is idle.
            binding.refresh.isRefreshing = it.pending
        }
    }

    private fun initAdapter() {
        // Only the exact value "staggered_grid" selects the grid item layout; any other value
        // falls back to the vertical layout.
        val isGrid = viewModel.getViewFormatBookList() == "staggered_grid"
        val bookLayoutId =
            if (isGrid) R.layout.list_item_book_grid else R.layout.list_item_book_vertical
        adapter = BooksPagingAdapter(
            layoutId = bookLayoutId,
            lifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel,
            fragmentManager = parentFragmentManager,
            trackingScreenName = TrackingScreenName.SIMILAR_BOOKS,
            listId = bookId,
            isGridLayout = isGrid,
        )
        // The header shows the prepend load state and the footer shows the append load state, both
        // taken from the same paging adapter.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = BookLoadStateAdapter(adapter),
            footer = BookLoadStateAdapter(adapter)
        )

        // observe data
        pagingJob?.cancel()
        // If pagingBookList is null, nothing is collected and the list stays empty.
        pagingJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.pagingBookList?.collectLatest {
                adapter.submitData(it)
                binding.viewModel = viewModel
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bookId = SimilarFragmentArgs.fromBundle(it).bookId
            viewModel = ViewModelsProviderUtils.getSimilarTitlesViewModel(requireActivity(), bookId)
        } ?: return
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSimilarBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because every step in subscribeUi reads binding.
        subscribeUi()
        activity?.title = getString(R.string.similar_books)
        return binding.root
    }
}
