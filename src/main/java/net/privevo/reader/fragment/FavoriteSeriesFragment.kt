/*
 * Shows a paged list of followed series in a RecyclerView that can switch between grid and list
 * layouts. onCreate gets the view model for the id in the navigation arguments. onCreateView
 * inflates the binding and wires it up through subscribeUi, which calls initAdapter. initAdapter
 * builds a new paging adapter for the current format and starts one job that feeds it paging data
 * and copies its load states into the binding and the view model. Toggling the format runs
 * setViewFormat and initAdapter again.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.CollectionLoadStateAdapter
import net.privevo.reader.adapter.CollectionPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentFavoriteSeriesBinding
import net.privevo.reader.viewmodel.FavoriteSeriesViewModel

class FavoriteSeriesFragment : BaseFragment(TrackingScreenName.FAVORITE_SERIES) {

	lateinit var viewModel: FavoriteSeriesViewModel
	lateinit var adapter: CollectionPagingAdapter
	private lateinit var binding: FragmentFavoriteSeriesBinding
	private var adapterJob: Job? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let { bundle ->
			val args = FavoriteSeriesFragmentArgs.fromBundle(bundle)
			// viewModel must be assigned here before onCreateView, because subscribeUi and
			// initAdapter read it straight away.
			viewModel = ViewModelsProviderUtils.getFavoriteSeriesViewModel(activity ?: return, args.id)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentFavoriteSeriesBinding.inflate(inflater, container, false)
		subscribeUi()
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		activity?.title = getString(R.string._FOLLOWED_COLLECTIONS_)
	}

	private fun initAdapter() {
		// Only the value "staggered_grid" selects the grid item layout; any other value selects
		// the list layout.
		val layout = if (viewModel.getViewFormatBookList() == "staggered_grid") R.layout.list_item_series_grid else R.layout.list_item_series_list_view
		adapter = CollectionPagingAdapter(
				layout,
				viewLifecycleOwner,
				viewModel,
				parentFragmentManager,
				TrackingScreenName.FAVORITE_SERIES
		)
		binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
				header = CollectionLoadStateAdapter(adapter),
				footer = CollectionLoadStateAdapter(adapter)
		)
		// Applies the position saved in the view model, so a rebuilt adapter or a recreated view
		// starts where scrolling last came to rest.
		binding.recyclerView.layoutManager?.onRestoreInstanceState(viewModel.scrollState)
		// Remember the scroll position whenever scrolling comes to rest
		binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
				}
			}
		})

		// Cancels the previous job so that after a format toggle only one pair of collectors runs,
		// feeding the newest adapter.
		adapterJob?.cancel()
		// launchWhenStarted suspends collection while the view lifecycle is below STARTED.
		adapterJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			// A child launch is needed because collectLatest never returns, so the load-state
			// collector below would otherwise never start.
			launch {
				viewModel.pagingCollectionList?.collectLatest {
					adapter.submitData(lifecycle, it)
					binding.setCollection(viewModel.favoriteSeries.value?.collections)
				}
			}
			adapter.loadStateFlow.collectLatest { loadState ->
				binding.refresh.isRefreshing = loadState.refresh is LoadState.Loading && adapter.itemCount != 0
				// Writing requestState also triggers its observer, which clears the spinner once
				// the state is not pending.
				viewModel.requestState.value = loadState.refresh.toRequestState()
				binding.requestState = loadState.refresh.toRequestState()
			}
		}
	}

	private fun subscribeUi() {
		binding.lifecycleOwner = viewLifecycleOwner
		binding.viewFormatId = viewModel.getViewFormatBookList()
		setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
		initAdapter()
		// The lambda reads the adapter field when clicked, so it retries whichever adapter
		// initAdapter created most recently.
		binding.loadingState.errorRetryButton.setOnClickListener { adapter.retry() }

		viewModel.favoriteSeries.observe(viewLifecycleOwner) {
			binding.setCollection(viewModel.favoriteSeries.value?.collections)
		}
		viewModel.requestState.observe(viewLifecycleOwner) {
			binding.requestState = it
			if (!it.pending) {
				binding.refresh.isRefreshing = false
			}
		}
		binding.refresh.setOnRefreshListener { adapter.refresh() }
		binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)

		viewModel.viewFormatBookList.observe(viewLifecycleOwner) { binding.viewFormatId = it }
		binding.listViewOptions.viewFormatButton.setOnClickListener {
			viewModel.toggleViewFormatBookList()
			// The toggle runs first so that getViewFormatBookList returns the new format before
			// the layout and adapter are rebuilt.
			setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
			initAdapter()
		}

		viewModel.collectionCountLiveData.observe(viewLifecycleOwner) { binding.collectionCount = it }
	}
}
