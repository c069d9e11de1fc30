/*
 * Shows a category as a row with a horizontally scrolling, paged list of books. bind fetches the
 * row's view model for the category's id and media filter, then subscribeUi builds a new paging
 * adapter with load-state header and footer, restores the saved scroll position and starts two
 * coroutines. One turns load state into the row's request state and content flag, and the other
 * feeds paging data into the adapter. Both old jobs are cancelled before new ones start, so a
 * recycled holder stops collecting for its previous category. Tapping the row opens the full list
 * for that category.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.BR
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.ListItemHorizontalBooksBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.HorizontalBookListViewModel

class HorizontalCategoryViewHolder(val binding: ListItemHorizontalBooksBinding,
                                   val lifecycleOwner: LifecycleOwner,
                                   val fragmentManager: FragmentManager) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Set only in bind; subscribeUi and the scroll listener read it, so bind must run before
     * either.
     */
    private lateinit var viewModel: HorizontalBookListViewModel

    lateinit var adapter: BooksPagingAdapter
    private var list: Category? = null
    /**
     * Both jobs are kept so the next bind can cancel the collectors started for the previous
     * category.
     */
    private var loadStateJob: Job? = null
    private var pagingJob: Job? = null

    init {
        // hand this holder to the layout as a binding variable
        binding.setVariable(BR.clickListener, this)
    }

    private fun subscribeUi() {
        val id = list?.id ?: ""
        adapter = BooksPagingAdapter(R.layout.list_item_book_horizontal, lifecycleOwner, viewModel, fragmentManager, TrackingScreenName.BOOK_LIST, id)
        with(binding.books.booksRecyclerView) {
            adapter = this@HorizontalCategoryViewHolder.adapter.withLoadStateHeaderAndFooter(
                    header = BookLoadStateAdapter(this@HorizontalCategoryViewHolder.adapter, true),
                    footer = BookLoadStateAdapter(this@HorizontalCategoryViewHolder.adapter, true))
        }
        // Applies the position saved in the view model, so a rebound row can return to where
        // scrolling last stopped.
        binding.books.booksRecyclerView.layoutManager?.onRestoreInstanceState(viewModel.scrollState)

        binding.books.booksRecyclerView.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The position is saved only when scrolling stops, not on every scrolled
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                    }
                }
            })
        }

        binding.books.loadingState.errorRetryButton.setOnClickListener { adapter.retry() }

        loadStateJob?.cancel()
        // The collector runs only while the lifecycle is at least started, and collectLatest drops
        // handling of an older state when a newer one arrives.
        loadStateJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest {
                // Only the refresh state drives the row's request state; the content flag reads
                // the item count at that moment.
                binding.requestState = it.refresh.toRequestState()
                binding.hasContent = adapter.itemCount > 0
            }
        }
        pagingJob?.cancel()
        pagingJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
            // If the view model has no paging flow, this job ends without submitting anything.
            viewModel.pagingBookList?.collectLatest {
                adapter.submitData(lifecycleOwner.lifecycle, it)
            }
        }
    }

    fun bind(list: Category, showPromo: Boolean) {
        binding.showPromo = showPromo
        binding.category = list
        this.list = list
        // The view's context must be a FragmentActivity, otherwise this cast throws.
        viewModel = ViewModelsProviderUtils.getHorizontalBookListViewModel(binding.root.context as FragmentActivity, list.id, list.mediaTypeFilter)
        subscribeUi()
    }

    override fun onClick(view: View) {
        // When the category has no media filter, the default filter's id is passed instead.
        this.list?.id?.let { categoryId ->
            val directions = NavPrivevoDirections.actionGlobalLibraryListFragment(categoryId, this.list?.mediaTypeFilter?.id ?: MediaTypeFilter.defaultValue.id)
            Navigation.findNavController(view).navigateSafe(directions)
        }
    }
}
