/*
 * Shows a paged list of book search results for the query and media type passed as navigation
 * arguments. onCreate builds the view model from those arguments, and onCreateView then calls
 * subscribeUi, which builds the adapter, starts the page and load-state collectors, and wires
 * refresh, retry and the format toggle. The adapter and both collector jobs are held in fields, so
 * a format toggle cancels the old jobs before starting new ones.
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
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentSearchBooksBinding
import net.privevo.reader.viewmodel.SearchBookListViewModel

class BookSearchFragment : BaseFragment(TrackingScreenName.SEARCH_BOOKS) {

    private lateinit var viewModel: SearchBookListViewModel
    lateinit var adapter: BooksPagingAdapter
    var mediaType = 0
    private var pagingJob: Job? = null
    private var loadStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val query = BookSearchFragmentArgs.fromBundle(it).query
            mediaType = BookSearchFragmentArgs.fromBundle(it).mediaType
            viewModel = InjectorUtils.getBookSearchListViewModel(query, mediaType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSearchBooksBinding.inflate(inflater, container, false)
        subscribeUi(binding)
        return binding.root
    }

    private fun initAdapter(binding: FragmentSearchBooksBinding) {
        // A stored format of "staggered_grid" picks the grid item layout, and any other value
        // picks the vertical layout.
        val isGrid = viewModel.getViewFormatBookList() == "staggered_grid"
        val itemViewRes = if (isGrid) R.layout.list_item_book_grid else R.layout.list_item_book_vertical
        adapter = BooksPagingAdapter(
            layoutId = itemViewRes,
            lifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel,
            fragmentManager = parentFragmentManager,
            trackingScreenName = TrackingScreenName.SEARCH,
            isGridLayout = isGrid
        )
        // The header and footer each get their own load-state adapter, which shows loading or
        // error rows for pages before and after the loaded range.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = BookLoadStateAdapter(adapter),
            footer = BookLoadStateAdapter(adapter)
        )
        // Cancelling first stops the previous adapter from receiving pages after a rebuild.
        // collectLatest drops an older page stream when a newer one arrives. If pagingBookList is
        // null, nothing is submitted.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.pagingBookList?.collectLatest {
                adapter.submitData(it)
            }
        }

    }

    private fun collectLoadState(binding: FragmentSearchBooksBinding) {
        loadStateJob?.cancel()
        // The collector captures this adapter, so a later replacement of the field cannot mix
        // another adapter's counts into this job.
        val current = adapter
        loadStateJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            current.loadStateFlow.collectLatest { loadState ->
                binding.refresh.isRefreshing = (loadState.refresh is LoadState.Loading) && current.itemCount != 0
                binding.requestState = loadState.refresh.toRequestState()
                binding.hasContent = current.itemCount > 0
            }
        }
    }

    private fun subscribeUi(binding: FragmentSearchBooksBinding) {
        // set the lifecycle owner on the binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewFormatId = viewModel.getViewFormatBookList()

        setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())

        initAdapter(binding)

        collectLoadState(binding)

        // This observer writes the same binding fields as the load-state collector, so whichever
        // emits last sets requestState and the spinner.
        viewModel.requestState.observe(viewLifecycleOwner) {
            binding.requestState = it
            binding.refresh.isRefreshing = it.pending
        }

        // A swipe reloads from the paging source, while the error button retries only the loads
        // that failed.
        binding.refresh.setOnRefreshListener { adapter.refresh() }
        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)
        binding.loadingState.errorRetryButton.setOnClickListener { adapter.retry() }

        viewModel.viewFormatBookList.observe(viewLifecycleOwner) {
            binding.viewFormatId = it
        }
        binding.listViewOptions.viewFormatButton.setOnClickListener {
            // The stored format is flipped first, because setViewFormat and initAdapter both read
            // it back from the view model.
            viewModel.toggleViewFormatBookList()
            setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
            initAdapter(binding)
            collectLoadState(binding)
        }
    }

    override fun onResume() {
        super.onResume()
        // For a query of dune, the title reads as the Search string followed by "dune" in quotes.
        activity?.title = "${getString(R.string.Search)} \"${viewModel.query}\""
    }
}
