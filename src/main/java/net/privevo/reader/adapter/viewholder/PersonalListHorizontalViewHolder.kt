/*
 * Shows one personal list as a row with its own horizontally paged book lane, and opens that
 * list's full book list when the row is tapped. Each bind detaches the collectors, listeners and
 * observers set up for the previous list. It then fetches the view model for the new list id and
 * rebuilds the paging adapter through subscribeUi. The view model holds the lane's scroll
 * position, so it comes back when a row is bound again to the same list.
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
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.databinding.ListItemHorizontalPersonalListBinding
import net.privevo.reader.fragment.MyPrivevoFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.PersonalBookListViewModel

class PersonalListHorizontalViewHolder(
    val lifecycleOwner: LifecycleOwner,
    val binding: ListItemHorizontalPersonalListBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Rebuilt on every bind that changes the list, so it must not be kept outside this holder.
     */
    lateinit var adapter: BooksPagingAdapter
    /**
     * The list currently shown; bind compares against it to skip rebinding an equal item.
     */
    private var list: PersonalList? = null
    private var listInit = false
    private lateinit var viewModel: PersonalBookListViewModel
    private val shelfSize = InjectorUtils.getCorelibWebservice().shelfSize()
    private var loadStateJob: Job? = null
    private var pagingJob: Job? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var personalBookListObserver: Observer<PersonalList>? = null
    private var requestStateObserver: Observer<RequestState>? = null

    init {
        binding.clickListener = this
    }

    // Media type 0 if the lane holds at least one non-audiobook, otherwise 1.
    private fun checkLaneHeight(list: List<Book>) {
        // An empty list returns early and leaves mediaType at whatever the previous list set.
        if (list.isEmpty()) return
        // For example, an audiobook and an ebook give 0, and two audiobooks give 1.
        binding.books.mediaType = if (list.firstOrNull { it.isAudiobook == false } != null) 0 else 1
    }

    private fun subscribeUi() {
        binding.lifecycleOwner = lifecycleOwner
        // A missing list id gives an empty adapter id.
        val adapterId = list?.id.orEmpty()
        adapter = BooksPagingAdapter(
            R.layout.list_item_book_horizontal,
            lifecycleOwner,
            viewModel,
            fragmentManager,
            TrackingScreenName.BOOK_LIST,
            adapterId
        )

        binding.books.booksRecyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = BookLoadStateAdapter(adapter, true),
            footer = BookLoadStateAdapter(adapter, true)
        )

        personalBookListObserver = Observer<PersonalList> { dataFlat ->
            checkLaneHeight(dataFlat.books)
            binding.viewModel = viewModel
        }.also { viewModel.personalBookList.observe(lifecycleOwner, it) }

        // Restores the lane's scroll position before the listener is added, so the restore does
        // not save itself back over the stored state.
        binding.books.booksRecyclerView.layoutManager?.onRestoreInstanceState(viewModel.scrollState)
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Saves only when scrolling stops, which avoids saving on every frame.
                    viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
        }.also { binding.books.booksRecyclerView.addOnScrollListener(it) }

        loadStateJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest { loadState ->
                binding.requestState = loadState.source.refresh.toRequestState()
                // Read after the load state changes, so an empty refreshed page shows no content.
                binding.hasContent = adapter.itemCount > 0
            }
        }

        pagingJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
            // If pagingBookList is null the job finishes at once and the lane stays empty.
            viewModel.pagingBookList?.collectLatest { pagingData ->
                adapter.submitData(lifecycleOwner.lifecycle, pagingData)
            }
        }
        binding.books.loadingState.errorRetryButton.setOnClickListener {
            adapter.retry()
        }

        requestStateObserver = Observer<RequestState> { state ->
            binding.requestState = state
        }.also { viewModel.requestState.observe(lifecycleOwner, it) }
    }

    fun bind(item: PersonalList, reloadData: Boolean) {
        // An equal item keeps the existing subscriptions and skips the reload.
        if (list == item)
            return
        // Detaches everything from the previous bind first; otherwise the old list's data would
        // keep writing into this recycled row. On the first bind each field is still null, so the
        // lateinit viewModel is never read before it is set.
        loadStateJob?.cancel()
        pagingJob?.cancel()
        scrollListener?.let { binding.books.booksRecyclerView.removeOnScrollListener(it) }
        personalBookListObserver?.let { viewModel.personalBookList.removeObserver(it) }
        requestStateObserver?.let { viewModel.requestState.removeObserver(it) }
        binding.personalList = item
        // For example, 3 books with a shelf size of 20 shows "3/20".
        binding.booksCount = "${item.booksCount}/$shelfSize"
        binding.executePendingBindings()
        // Assumes the row is inflated with a FragmentActivity context; any other context throws
        // ClassCastException here.
        val activity = binding.root.context as FragmentActivity
        viewModel = ViewModelsProviderUtils.getPersonalBookListViewModel(activity, item.id, "BORROWED")
        binding.viewModel = viewModel

        this.list = item
        // The reload runs before subscribeUi, so the new collectors observe the reloaded source.
        if (reloadData)
            viewModel.reloadDataSource()
        subscribeUi()
    }

    override fun onClick(v: View) {
        // Does nothing when no list is bound yet.
        val listId = binding.personalList?.id ?: return
        MyPrivevoFragmentDirections.myPrivevoFragmentToBookListFragment(listId, "BORROWED").let {
            Navigation.findNavController(v).navigateSafe(it)
        }
    }

}
