/*
 * Shows one category row: a horizontally scrolling, paged list of books for a single category,
 * plus a click target that opens that category's full library list. bind swaps in a new category,
 * tears down the previous collectors and observers, fetches a view model for the category's id and
 * media filter, and then calls subscribeUi to build a fresh paging adapter and reattach
 * everything. The scroll position is stored in the view model rather than in the holder, so it is
 * restored when a recycled holder binds that category again.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import net.privevo.reader.BR
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.ListItemHorizontalCategoryInspirationBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.HorizontalBookListViewModel

class HorizontalCategoryViewHolderInspiration(
    val binding: ListItemHorizontalCategoryInspirationBinding,
    val lifecycleOwner: LifecycleOwner,
    val fragmentManager: FragmentManager,
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Both lateinit fields are first assigned in bind and subscribeUi, so nothing may touch them
     * before the first bind.
     */
    private lateinit var viewModel: HorizontalBookListViewModel
    private lateinit var adapter: BooksPagingAdapter

    init {
        // Routes the layout's click binding to onClick below.
        binding.setVariable(BR.clickListener, this)
    }

    private var list: Category? = null
    /**
     * These four handles exist so the next bind can detach them; otherwise a recycled holder would
     * keep writing the old category's pages and states into this binding.
     */
    private var loadStateJob: Job? = null
    private var pagingJob: Job? = null
    private var requestStateObserver: Observer<RequestState>? = null
    private var refreshObserver: Observer<Int>? = null

    private fun subscribeUi() {
        binding.lifecycleOwner = lifecycleOwner

        // A new adapter is built on every bind; a category without an id is passed as an empty
        // string.
        adapter = BooksPagingAdapter(
            R.layout.list_item_book_horizontal, lifecycleOwner, viewModel,
            fragmentManager, TrackingScreenName.BOOK_LIST, list?.id ?: ""
        )
        binding.books.booksRecyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = BookLoadStateAdapter(adapter, isHorizontalList = true),
            footer = BookLoadStateAdapter(adapter, isHorizontalList = true)
        )

        // restore previous value
        binding.books.booksRecyclerView.layoutManager?.onRestoreInstanceState(viewModel.scrollState)
        // save scroll position when the list stops scrolling
        binding.books.booksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only settled positions are saved, and the restore call above reads them on
                    // the next subscribe.
                    viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
        })

        binding.categoryId = list?.id
        binding.books.loadingState.errorRetryButton.setOnClickListener { adapter.retry() }

        // binding.requestState is also written by the loadStateFlow collector below, so whichever
        // source emits last sets what is shown.
        requestStateObserver = Observer<RequestState> {
            binding.requestState = it
        }.also { viewModel.requestState.observe(lifecycleOwner, it) }

        refreshObserver = Observer<Int> {
            // The emitted Int is used as the adapter position of the item to redraw.
            adapter.notifyItemChanged(it)
        }.also { viewModel.refreshBookList.observe(lifecycleOwner, it) }

        // This job is scoped to the owner's lifecycle, not the holder's, which is why bind cancels
        // it before rebinding.
        loadStateJob = lifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collect {
                binding.requestState = it.refresh.toRequestState()
                // itemCount is read at each load-state emission, so the flag follows refreshes and
                // appends.
                binding.hasContent = adapter.itemCount > 0
            }
        }
        pagingJob = lifecycleOwner.lifecycleScope.launchWhenCreated {
            // When pagingBookList is null the collect is skipped and the adapter stays empty.
            viewModel.pagingBookList?.collect {
                adapter.submitData(lifecycleOwner.lifecycle, it)
            }
        }
    }

    fun bind(list: Category, needLoadData: Boolean) {
        // do nothing if the item is the same
        if (this.list == list) return
        this.list = list
        binding.category = list
        loadStateJob?.cancel()
        pagingJob?.cancel()
        requestStateObserver?.let { viewModel.requestState.removeObserver(it) }
        refreshObserver?.let { viewModel.refreshBookList.removeObserver(it) }
        // Requires the item view's context to be a FragmentActivity; any other context throws
        // ClassCastException.
        val activity = (binding.root.context as FragmentActivity)
        viewModel = ViewModelsProviderUtils.getHorizontalBookListViewModel(activity, list.id, list.mediaTypeFilter)

        if (needLoadData) {
            // The old adapter is dropped before the refresh, and subscribeUi attaches a new one
            // right after.
            binding.books.booksRecyclerView.adapter = null
            viewModel.refreshBooks()
        }

        subscribeUi()
    }

    override fun onClick(v: View) {
        list?.let { category ->
            category.id?.let {
                // A category without a media filter falls back to the default filter's id.
                val mediaFilter = category.mediaTypeFilter?.id ?: MediaTypeFilter.defaultValue.id
                val action = NavPrivevoDirections.actionGlobalLibraryListFragment(it, mediaFilter)
                Navigation.findNavController(v).navigateSafe(action)
            }
        }
    }
}
