/*
 * Shows one author's paged book list, with follow and unfollow actions in the app bar, sorting, a
 * list or grid switch and pull-to-refresh. onCreate builds the view model from the navigation
 * arguments, and onCreateView then calls subscribeUi, which builds the paging adapter and connects
 * LiveData observers and click handlers to the binding. Book pages flow from
 * viewModel.pagingBookList into the adapter through the one job held in pagingJob, which
 * initAdapter and refreshPage cancel and restart. The author's follow state decides which of two
 * menu items is visible, both when the menu is prepared and on each author update.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentAuthorBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.PrivevoSnackbar
import net.privevo.reader.viewmodel.AuthorViewModel

class AuthorFragment : BaseFragment(TrackingScreenName.AUTHOR_BOOK_LIST) {

    private lateinit var binding: FragmentAuthorBinding

    private lateinit var viewModel: AuthorViewModel

    private lateinit var adapter: BooksPagingAdapter

    /**
     * Null until onPrepareOptionsMenu runs, so handleFollowButtons changes nothing before the menu
     * exists.
     */
    private var followMenuItem: MenuItem? = null

    private var unfollowMenuItem: MenuItem? = null

    private var isToggleClicked: Boolean = false //have been clicked by the user to make follow/unfollow

    /**
     * Whether the refresh indicator should follow the sync progress
     */
    private var isSyncByUser = false

    /**
     * Count from the navigation arguments; while it is positive, the author observer does not
     * switch to newest-first sorting.
     */
    private var newBooksCount: Int = 0

    /**
     * The current collection of pagingBookList into the adapter; initAdapter and refreshPage
     * cancel it before starting a new one.
     */
    private var pagingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments?.let { AuthorFragmentArgs.fromBundle(it) }
        if (args != null) {
            // Without an author id the method returns here, before the view model is created and
            // before the options menu is enabled.
            val authorId = args.authorId ?: return
            newBooksCount = args.newBooksCount

            this.viewModel = InjectorUtils.getAuthorViewModel(authorId, newBooksCount)
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_author, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        followMenuItem = menu.findItem(R.id.FollowMenuItem)
        followMenuItem?.actionView
            ?.findViewById<View>(R.id.followButton)
            ?.setOnClickListener {
                toggleFollow()
            }

        unfollowMenuItem = menu.findItem(R.id.UnfollowMenuItem)
        unfollowMenuItem?.actionView
            ?.findViewById<View>(R.id.unfollowButton)
            ?.setOnClickListener {
                toggleFollow()
            }

        // Clicks are handled by listeners on the action views' buttons rather than through
        // onOptionsItemSelected; visibility then follows the last known follow state, treated as
        // false while the author is not loaded.
        handleFollowButtons(viewModel.author.value?.isFollowedByMe ?: false)
    }

    override fun onResume() {
        super.onResume()

        activity?.title = viewModel.author.value?.name ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentAuthorBinding.inflate(inflater, container, false)

        this.binding = binding
        subscribeUi()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not on every view teardown.
        viewModel.clearNewBooksBadge()
    }

    private fun initAdapter() {
        // The item layout is fixed when the adapter is built, so a change of format needs a new
        // adapter from this method.
        val isGrid: Boolean = viewModel.getViewFormatBookList() == "staggered_grid"
        val layout: Int = if (isGrid) R.layout.list_item_book_grid else R.layout.list_item_book_vertical

        adapter = BooksPagingAdapter(
            layout,
            viewLifecycleOwner,
            viewModel,
            parentFragmentManager,
            TrackingScreenName.AUTHOR_BOOK_LIST,
            isGridLayout = isGrid
        )

        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = BookLoadStateAdapter(adapter),
            footer = BookLoadStateAdapter(adapter)
        )

        // Cancelling first keeps a single collector for the newest adapter; collectLatest also
        // drops an unfinished submitData once a newer PagingData arrives.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.pagingBookList?.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    private fun refreshPage() {
        viewModel.refreshAndSync()
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            // The list is emptied only if it has items, then the code waits 100 ms before
            // collecting again; unlike initAdapter, this launch is not held back while the view is
            // stopped.
            if (adapter.itemCount > 0) {
                adapter.submitData(PagingData.empty())
            }

            delay(100L)

            viewModel.pagingBookList?.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    /** skips the refresh on the first sorting callback */
    private var sortingApplied: Boolean = false

    private fun subscribeUi() {
        // Reset for each new view because LiveData delivers the current sorting right after
        // observe. That first callback only sets the flag. Later ones refresh only when the book
        // count is above zero, so with a count of 0 the list is left as it is.
        sortingApplied = false
        binding.viewFormatId = viewModel.getViewFormatBookList()
        setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())

        initAdapter()

        viewModel.sorting.observe(viewLifecycleOwner) {
            binding.sorting = viewModel.sorting.value

            if (sortingApplied && (viewModel.booksCountLiveData.value ?: 0) > 0) {
                refreshPage()
            } else {
                sortingApplied = true
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest { loadStates ->
                // Keep the list at the top while a new result set is being loaded
                if (loadStates.refresh is LoadState.Loading) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }

        viewModel.booksCountLiveData.observe(viewLifecycleOwner) {
            binding.vm = viewModel
        }

        viewModel.author.observe(viewLifecycleOwner) {

            activity?.title = viewModel.author.value?.name
            binding.vm = viewModel

            val isFollowed = viewModel.author.value?.isFollowedByMe
            handleFollowButtons(isFollowed ?: false)

            // isToggleClicked limits the snackbar to follows the user started, and it is cleared
            // only here, after the snackbar is shown.
            if (isFollowed == true && isToggleClicked) {
                PrivevoSnackbar.showFollowedAuthor(requireView())
                isToggleClicked = false
            }

            // Temporarily sort by newest when the author has new books
            it?.newBookCount?.let {
                // Example: opened with newBooksCount 0, the author reports newBookCount 2 and
                // sorting is not NEW, so newest-first is set temporarily. If newBooksCount is 3
                // from the arguments, nothing changes here.
                if (newBooksCount <= 0 && it > 0 && viewModel.sorting.value != "NEW") {
                    viewModel.setSortingByNewTemporary()
                }
            }
        }

        /**
         * Toggle the list format and rebuild the adapter
         */
        binding.sort.viewFormatButton.setOnClickListener {
            viewModel.toggleViewFormatBookList()
            setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())

            // Rebuilding the adapter also restarts the paging collection through pagingJob.
            initAdapter()
        }

        /**
         * Keep the format buttons in sync with the selected format
         */
        viewModel.viewFormatBookList.observe(viewLifecycleOwner) {
            binding.viewFormatId = it
        }

        /**
         * Pass the request state to the layout
         */
        viewModel.requestState.observe(viewLifecycleOwner) {
            binding.requestState = it
        }

        /**
         * Call retry when the Error indicator is clicked
         */
        binding.loadingState.errorRetryButton.setOnClickListener { adapter.retry() }

        /**
         * Choose a sorting
         */
        binding.sort.sortButton.setOnClickListener {
            selectSorting()
        }

        viewModel.corelibWebservice.isSyncInProgress.observe(viewLifecycleOwner) {
            // The indicator mirrors the sync only while isSyncByUser is set, and the flag clears
            // when that sync ends; otherwise every change hides the indicator.
            if (isSyncByUser) {
                binding.refresh.isRefreshing = it  // show the progress wheel on the SwipeRefresh while syncing
                if (!it) isSyncByUser = false // sync finished -> reset the flag
            } else {
                binding.refresh.isRefreshing = false // hide the swipe-refresh loading wheel
            }
        }

        binding.refresh.setOnRefreshListener {
            // A swipe follows the same path as a sorting change: sync, clear the list, then
            // collect pages again.
            refreshPage()
        }

        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)
    }

    private fun selectSorting() {
        findNavController().navigateSafe(
            BottomSheetSortFragmentDirections.actionGlobalBottomSheetSort()
        )
    }

    private fun handleFollowButtons(isFollowed: Boolean) {
        // Exactly one of the two items is shown; items not found yet are skipped by the safe
        // calls.
        followMenuItem?.isVisible = !isFollowed
        unfollowMenuItem?.isVisible = isFollowed
    }

    private fun toggleFollow() {
        // Set before the request so that the author observer can tell a follow made by the user
        // apart from other updates.
        isToggleClicked = true
        viewModel.toggleFollow()
    }
}
