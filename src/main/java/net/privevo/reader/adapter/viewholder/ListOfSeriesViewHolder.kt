/*
 * Shows one row holding a horizontally scrolling, paged list of series for a collection, with a
 * title that opens the full series list when clicked. bind looks up a TopSeriesViewModel by
 * collection id and media type filter, optionally reloads it, and then calls subscribeUI.
 * subscribeUI connects a new paging adapter, scroll-position saving, load-state and paging
 * collectors, a retry button and a request-state observer to that view model. Jobs, listeners and
 * the observer are kept in fields so that each rebind of a recycled holder cancels or removes the
 * previous ones.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.CollectionLoadStateAdapter
import net.privevo.reader.adapter.CollectionPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.ListItemInspirationTopSeriesBinding
import net.privevo.reader.fragment.InspirationFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.TopSeriesViewModel

class ListOfSeriesViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    val binding: ListItemInspirationTopSeriesBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * A new adapter is assigned on every subscribeUI call, so reading it before the first bind
     * throws.
     */
    lateinit var adapter: CollectionPagingAdapter
    /**
     * Holds the last bound collection, which bind compares against to skip redundant rebinding.
     */
    private var list: ListOfCollections? = null
    private lateinit var topSeriesViewModel: TopSeriesViewModel
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var loadStateJob: Job? = null
    private var pagingJob: Job? = null
    private var requestStateObserver: Observer<RequestState>? = null

    init {
        binding.clickListener = this
    }

    private fun subscribeUI() {
        binding.lifecycleOwner = lifecycleOwner
        adapter = CollectionPagingAdapter(
            R.layout.list_item_series_horizontal,
            lifecycleOwner,
            topSeriesViewModel,
            fragmentManager,
            TrackingScreenName.GENERATED_BOOK_LIST
        )
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = CollectionLoadStateAdapter(adapter, true),
            footer = CollectionLoadStateAdapter(adapter, true)
        )

        // Restores the offset saved in the view model, so a recycled row reopens where the user
        // left it.
        binding.recyclerView.layoutManager?.onRestoreInstanceState(topSeriesViewModel.scrollState)
        // Remember the horizontal scroll position once scrolling has stopped
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    topSeriesViewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
        }.also { binding.recyclerView.addOnScrollListener(it) }

        // Cancels the earlier collector first, so two coroutines never write to the same binding
        // after a rebind.
        loadStateJob?.cancel()
        loadStateJob = lifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest {
                binding.requestState = it.refresh.toRequestState()
                // Checked on each load-state change, so an empty result can be told apart from one
                // that is still loading.
                binding.hasContent = adapter.itemCount > 0
            }
        }

        pagingJob?.cancel()
        pagingJob = lifecycleOwner.lifecycleScope.launchWhenCreated {
            // If pagingCollectionList is null, the job ends without submitting any data.
            topSeriesViewModel.pagingCollectionList?.collectLatest {
                adapter.submitData(lifecycleOwner.lifecycle, it)
            }
        }
        binding.loadingState.errorRetryButton.setOnClickListener {
            topSeriesViewModel.reload()
        }

        requestStateObserver = Observer<RequestState> {
            binding.requestState = it
        }.also { topSeriesViewModel.requestState.observe(lifecycleOwner, it) }
    }

    fun bind(list: ListOfCollections, loadData: Boolean) {
        // An equal collection leaves the existing subscriptions untouched and returns early.
        if (this.list == list) return
        binding.title = list.title
        this.list = list
        // Detaching from the old view model must happen before the reassignment, or it would keep
        // updating this row. On the first bind the observer is still null, so the lateinit field
        // is not read.
        requestStateObserver?.let { topSeriesViewModel.requestState.removeObserver(it) }
        topSeriesViewModel = ViewModelsProviderUtils.getTopSeriesViewModel(
            binding.root.context as FragmentActivity,
            list.id,
            list.mediaTypeFilter
        )
        if (loadData) topSeriesViewModel.reload()
        subscribeUI()
    }

    override fun onClick(view: View) {
        list?.id?.let {
            view.findNavController().navigateSafe(
                InspirationFragmentDirections.actionDiscoverFragmentToSeriesListFragment(
                    it,
                    list?.mediaTypeFilter?.id ?: MediaTypeFilter.defaultValue.id
                )
            )
        }
    }
}
