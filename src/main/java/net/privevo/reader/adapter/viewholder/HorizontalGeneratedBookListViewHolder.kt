/*
 * Shows a generated book list as a horizontal row, with a title, a paged book strip that has
 * load-state header and footer, and a click that opens the vertical view of the same list. Each
 * bind gets a view model keyed by the list id and media type filter. subscribeUi then connects a
 * new adapter, scroll saving, load-state and paging collectors and a refresh observer to that view
 * model. Recycled holders first drop the previous subscriptions.
 */
package net.privevo.reader.adapter.viewholder

import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import net.privevo.reader.BR
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.GeneratedBookList
import net.privevo.reader.databinding.ListItemHorizontalBooksInspirationBinding
import net.privevo.reader.fragment.InspirationFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.GeneratedBookListViewModel

class HorizontalGeneratedBookListViewHolder(
    val lifecycleOwner: LifecycleOwner,
    val binding: ListItemHorizontalBooksInspirationBinding,
    val fragmentManager: FragmentManager,
    val trackingScreenName: TrackingScreenName
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Null until the first bind; onClick checks it before navigating.
     */
    private var list: GeneratedBookList? = null

    private lateinit var adapter: BooksPagingAdapter
    private lateinit var viewModel: GeneratedBookListViewModel

    /**
     * Subscription handles kept so the next bind can cancel or detach them; all are null before
     * subscribeUi first runs.
     */
    private var loadStateJob: Job? = null
    private var pagingJob: Job? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var refreshObserver: Observer<Int>? = null

    init {
        binding.setVariable(BR.clickListener, this)
    }

    private fun subscribeUi() {
        binding.lifecycleOwner = lifecycleOwner

        // A fresh adapter per bind; the list id falls back to an empty string when absent.
        adapter = BooksPagingAdapter(
            R.layout.list_item_book_horizontal,
            lifecycleOwner,
            viewModel,
            fragmentManager,
            TrackingScreenName.GENERATED_BOOK_LIST,
            list?.id ?: ""
        )
        binding.books.booksRecyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = BookLoadStateAdapter(adapter, isHorizontalList = true),
            footer = BookLoadStateAdapter(adapter, isHorizontalList = true)
        )

        // restore scroll state
        binding.books.booksRecyclerView.layoutManager?.onRestoreInstanceState(viewModel.scrollState)

        // store scroll state
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                // Saves layout state into the view model only once scrolling settles, for the
                // restore step of a later subscribeUi.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
        }.also { binding.books.booksRecyclerView.addOnScrollListener(it) }

        binding.categoryIdentifier = list?.id

        binding.books.loadingState.errorRetryButton.setOnClickListener { adapter.retry() }

        // Collection waits until the lifecycle reaches CREATED, and collectLatest drops an
        // unfinished update when a newer load state arrives.
        loadStateJob = lifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadState ->
                binding.requestState = loadState.refresh.toRequestState()
                binding.hasContent = adapter.itemCount > 0
            }
        }

        pagingJob = lifecycleOwner.lifecycleScope.launchWhenCreated {
            // With no paging flow in the view model, this job ends without submitting data.
            viewModel.pagingBookList?.collectLatest {
                adapter.submitData(lifecycleOwner.lifecycle, it)
            }
        }

        // Each emitted Int is treated as an adapter position, so only that item is redrawn.
        refreshObserver = Observer<Int> { adapter.notifyItemChanged(it) }.also {
            viewModel.refreshBookList.observe(lifecycleOwner, it)
        }
    }

    fun bind(list: GeneratedBookList, forceBind: Boolean) {
        // Nothing to do when the same list is already bound
        if (this.list == list) return

        binding.title = list.title

        this.list = list

        // Teardown must come before viewModel is reassigned because it detaches from the old one;
        // on the first bind every handle is null, so the lateinit viewModel is never read early.
        loadStateJob?.cancel()
        pagingJob?.cancel()
        scrollListener?.let { binding.books.booksRecyclerView.removeOnScrollListener(it) }
        refreshObserver?.let { viewModel.refreshBookList.removeObserver(it) }

        // Casts the view's context, so any host that is not a FragmentActivity throws
        // ClassCastException here.
        viewModel = ViewModelsProviderUtils.getGeneratedBookListViewModel(
            binding.root.context as FragmentActivity,
            list.id,
            list.mediaTypeFilter
        )
        subscribeUi()

        // Reached only when the list differs from the bound one, so rebinding the same list with
        // forceBind true does not refresh.
        if (forceBind) {
            adapter.refresh()
        }
    }

    override fun onClick(view: View) {
        // Navigates only when a list is bound and has an id; the filter id passed on may be null.
        list?.let { genList ->
            genList.id?.let { listId ->
                val action = InspirationFragmentDirections.actionDiscoverFragmentToVerticalGenListFragment(
                    listId,
                    genList.mediaTypeFilter?.id
                )
                view.findNavController().navigateSafe(action)
            }
        }
    }
}
