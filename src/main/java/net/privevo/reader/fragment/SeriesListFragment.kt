/*
 * Shows a paged list of series for one collection, which is chosen by the collection id and media
 * type filter in the fragment arguments. onCreate fetches the view model. onCreateView inflates
 * the binding and then runs subscribeUi, so the view model must already exist by then. Paging data
 * flows from the view model's pagingCollectionList into the adapter, and the adapter's load states
 * flow back into the view model's requestState and the binding. A pull to refresh starts both a
 * sync and a paging refresh, and isSyncByUser decides whether the sync drives the refresh spinner.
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
import kotlinx.coroutines.launch
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.CollectionLoadStateAdapter
import net.privevo.reader.adapter.CollectionPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.FragmentSeriesListBinding
import net.privevo.reader.viewmodel.TopSeriesViewModel

class SeriesListFragment : BaseFragment(TrackingScreenName.COLLECTION_LIST) {

    private lateinit var binding: FragmentSeriesListBinding
    lateinit var adapter: CollectionPagingAdapter
    lateinit var viewModel: TopSeriesViewModel
    /**
     * Within this class it is only ever cleared, by the sync observer once a sync finishes.
     */
    var isSyncByUser = false
    /**
     * Keeps the coroutine that collects load states and paging data, so that building a new
     * adapter can cancel the old collectors.
     */
    private var adapterJob: Job? = null

    /**
     * Builds a fresh adapter for the current view format and attaches it. It runs at setup and
     * again after each format toggle.
     */
    private fun initAdapter() {
        // Only the value "staggered_grid" picks the grid item layout; any other value, null
        // included, falls back to the list layout.
        val layout = if (viewModel.getViewFormatBookList() == "staggered_grid") {
            R.layout.list_item_series_grid
        } else {
            R.layout.list_item_series_list_view
        }
        adapter = CollectionPagingAdapter(layout, viewLifecycleOwner, viewModel, parentFragmentManager, trackingScreenName = TrackingScreenName.FAVORITE_SERIES)
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(header = CollectionLoadStateAdapter(adapter), footer = CollectionLoadStateAdapter(adapter))
        // Cancelling first stops the previous adapter's collectors from writing to the binding
        // after a format switch.
        adapterJob?.cancel()
        adapterJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            launch {
                adapter.loadStateFlow.collectLatest { loadState ->
                    binding.refresh.isRefreshing = (loadState.refresh is LoadState.Loading && adapter.itemCount != 0)
                    viewModel.requestState.value = loadState.refresh.toRequestState()
                    binding.requestState = loadState.refresh.toRequestState()
                }
            }
            // When pagingCollectionList is null, nothing is submitted. collectLatest abandons work
            // on an older page set once a newer one arrives.
            viewModel.pagingCollectionList?.collectLatest { value ->
                adapter.submitData(viewLifecycleOwner.lifecycle, value)
                binding.collection = viewModel.topSeries.value?.collections
            }
        }
    }

    private fun subscribeUi() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewFormatId = viewModel.getViewFormatBookList()
        setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
        initAdapter()
        // The adapter is looked up at click time, so a retry always targets whichever adapter is
        // current after a format swap.
        binding.loadingState.errorRetryButton.setOnClickListener {
            adapter.retry()
        }
        viewModel.topSeries.observe(viewLifecycleOwner) {
            activity?.title = viewModel.topSeries.value?.title
        }
        viewModel.requestState.observe(viewLifecycleOwner) {
            binding.requestState = it
        }
        // The refresh indicator follows the sync only when the user started it
        viewModel.corelibWebservice.isSyncInProgress.observe(viewLifecycleOwner) { isSyncing ->
            if (isSyncByUser) {
                // While a user-started sync runs, the spinner mirrors it. Its end resets the flag,
                // so later syncs leave the spinner hidden.
                binding.refresh.isRefreshing = isSyncing
                if (!isSyncing) {
                    isSyncByUser = false
                }
            } else {
                binding.refresh.isRefreshing = false
            }
        }
        binding.refresh.setOnRefreshListener {
            viewModel.corelibWebservice.sync(true, true)
            adapter.refresh()
        }
        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)
        binding.listViewOptions.viewFormatButton.setOnClickListener {
            // The toggle must come first, because setViewFormat and initAdapter both read the
            // format back from the view model.
            viewModel.toggleViewFormatBookList()
            setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
            initAdapter()
        }

        viewModel.collectionCountLiveData.observe(viewLifecycleOwner) {
            binding.collectionCount = it
        }
        viewModel.viewFormatBookList.observe(viewLifecycleOwner) {
            binding.viewFormatId = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments and an attached activity are needed. Without them viewModel stays unset,
        // and its first use in subscribeUi throws UninitializedPropertyAccessException.
        arguments?.let { arguments ->
            val collectionId = SeriesListFragmentArgs.fromBundle(arguments).collectionId
            val mediaTypeFilterId = SeriesListFragmentArgs.fromBundle(arguments).mediaTypeFilterId
            activity?.let { activity ->
                viewModel = ViewModelsProviderUtils.getTopSeriesViewModel(activity, collectionId, MediaTypeFilter.fromId(mediaTypeFilterId))
            } ?: return@let
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSeriesListBinding.inflate(inflater, container, false)
        subscribeUi()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Restores the title on return, using an empty string while topSeries has no value yet.
        activity?.title = viewModel.topSeries.value?.title ?: ""
    }
}
