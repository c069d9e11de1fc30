/*
 * Shows a generated book list as a paged, pull-to-refresh RecyclerView in either a vertical list
 * or a staggered grid. onCreate reads the navigation arguments and gets the view model for the
 * list id and media filter, then onCreateView inflates the binding and subscribeUi wires listeners
 * and observers to it. initAdapter builds a fresh paging adapter whenever the format changes.
 * submitJob holds the one coroutine that feeds paging data, and it is cancelled before every
 * replacement so only one collector runs.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.FragmentVerticalListBinding
import net.privevo.reader.viewmodel.GeneratedBookListViewModel

class VerticalGenListFragment : BaseFragment(TrackingScreenName.GENERATED_BOOK_LIST) {
    private lateinit var binding: FragmentVerticalListBinding
    lateinit var viewModel: GeneratedBookListViewModel
    private var listId: String = ""

    private var isSyncByUser = false

    /**
     * Every launch site cancels this job before reassigning it, so a stale collector never keeps
     * submitting pages after a refresh or a format change.
     */
    private var submitJob: Job? = null

    lateinit var adapter: BooksPagingAdapter

    private fun subscribeUi(binding: FragmentVerticalListBinding) {
        binding.viewFormatId = viewModel.getViewFormatBookList()

        val recyclerView = binding.recyclerView
        setViewFormat(recyclerView, viewModel.viewFormatBookList.value)
        binding.refresh.setOnRefreshListener {
            viewModel.reloadDataSource()
            // Runs after reloadDataSource so that the restarted collector reads the newly created
            // paging source instead of the old one.
            submitJob?.cancel()
            submitJob = viewLifecycleOwner.lifecycleScope.launch {
                loadPagingBookList(binding)
            }
            viewModel.corelibWebservice.sync(true)
        }
        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)

        initAdapter()
        // The lambda reads the adapter property when clicked, so the retry reaches whichever
        // adapter initAdapter built last.
        binding.loadingState.errorRetryButton.setOnClickListener { adapter.retry() }
        binding.categoryId = listId
        binding.viewModel = viewModel
        viewModel.requestState.observe(viewLifecycleOwner, requestStateObserver(binding))

        // collectLatest drops the handling of an older load state as soon as a newer one arrives,
        // and launchWhenStarted pauses collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest {
                handleLoadStates(binding, it)
            }
        }

        viewModel.booksCountLiveData.observe(viewLifecycleOwner, viewModelObserver(binding, this))
        viewModel.viewFormatBookList.observe(viewLifecycleOwner, viewFormatIdObserver(binding))
        // Replaces the job that initAdapter just launched, so after setup the data is routed
        // through collectPagingBooks.
        submitJob?.cancel()
        submitJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.pagingBookList?.collectLatest {
                collectPagingBooks(binding, it)
            }
        }
        // The refresh indicator only follows syncs the user started by pulling to refresh
        viewModel.corelibWebservice.isSyncInProgress.observe(viewLifecycleOwner) {
            if (isSyncByUser) {
                binding.refresh.isRefreshing = it
                if (!it) {
                    // Clearing the flag when the sync ends keeps later syncs from showing the
                    // refresh spinner.
                    isSyncByUser = false
                }
            } else {
                binding.refresh.isRefreshing = false
            }
        }

        binding.bookCount.viewFormatButton.setOnClickListener {
            viewModel.toggleViewFormatBookList()
            val recyclerView = binding.recyclerView

            setViewFormat(recyclerView, viewModel.viewFormatBookList.value)
            // The item layout is fixed when the adapter is constructed, so switching formats
            // requires a new adapter.
            initAdapter()
        }
    }

    private fun initAdapter() {
        // Only the exact value "staggered_grid" selects the grid layout; any other value gives the
        // vertical list.
        val isStaggered = viewModel.getViewFormatBookList() == "staggered_grid"
        val layoutId = if (isStaggered) R.layout.list_item_book_grid else R.layout.list_item_book_vertical
        adapter = BooksPagingAdapter(
                layoutId = layoutId,
                lifecycleOwner = viewLifecycleOwner,
                viewModel = viewModel,
                fragmentManager = parentFragmentManager,
                trackingScreenName = TrackingScreenName.GENERATED_BOOK_LIST,
                listId = listId,
                isGridLayout = isStaggered
        )
        // The RecyclerView receives the ConcatAdapter returned here, while submitData and retry
        // act on the inner paging adapter.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
                header = BookLoadStateAdapter(adapter),
                footer = BookLoadStateAdapter(adapter)
        )
        submitJob?.cancel()
        submitJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.pagingBookList?.collectLatest {
                adapter.submitData(it)
                binding.viewModel = viewModel
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: VerticalGenListFragmentArgs? = arguments?.let { VerticalGenListFragmentArgs.fromBundle(it) }
        listId = args?.listId.toString()
        // Falls back to the default filter when there are no arguments or no filter id.
        val mediaTypeFilterId: String = args?.mediaTypeFilterId ?: MediaTypeFilter.defaultValue.id

        // The view model is assigned only when the fragment is attached to an activity.
        activity?.let { frgActivity ->
            viewModel = ViewModelsProviderUtils.getGeneratedBookListViewModel(
                    frgActivity,
                    listId,
                    MediaTypeFilter.fromId(mediaTypeFilterId)
            )
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerticalListBinding.inflate(inflater, container, false)
        subscribeUi(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The title stays null until the generated list has loaded.
        activity?.title = viewModel.generatedBookList.value?.title
    }
}
