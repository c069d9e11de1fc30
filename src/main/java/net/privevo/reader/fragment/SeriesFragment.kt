/*
 * Shows the books of one series as a paged list, with follow and unfollow menu actions,
 * pull-to-refresh and a switch between grid and vertical layouts. onCreate gets the view model for
 * the series id in the arguments. onCreateView inflates the binding, and subscribeUi then wires
 * the observers, listeners and paging adapter. initAdapter runs again whenever the layout format
 * is toggled. The flags isToggleClicked and isSyncByUser carry state from click handlers to
 * LiveData observers.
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
import androidx.paging.LoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentSeriesBinding
import net.privevo.reader.view.PrivevoSnackbar
import net.privevo.reader.viewmodel.CollectionViewModel

class SeriesFragment : BaseFragment(TrackingScreenName.COLLECTION_BOOK_LIST) {
    private lateinit var viewModel: CollectionViewModel
    private lateinit var adapter: BooksPagingAdapter
    private var isSyncByUser = false
    /**
     * Set by toggleFollow so that the collection observer shows the "followed" snackbar only after
     * a user tap; it is cleared once shown.
     */
    private var isToggleClicked = false
    private var followMenuItem: MenuItem? = null
    private var unfollowMenuItem: MenuItem? = null
    private lateinit var binding: FragmentSeriesBinding
    /**
     * Holds the coroutine collecting the paging flow, so that a rebuilt adapter can cancel the
     * collector feeding the old one.
     */
    private var pagingJob: Job? = null

    private fun initAdapter() {
        // Only the exact value "staggered_grid" selects the grid item layout; any other value uses
        // the vertical layout.
        val isStaggeredGrid = viewModel.getViewFormatBookList() == "staggered_grid"
        val listItemBook =
            if (isStaggeredGrid) R.layout.list_item_book_grid else R.layout.list_item_book_vertical

        adapter = BooksPagingAdapter(
            listItemBook,
            viewLifecycleOwner,
            viewModel,
            parentFragmentManager,
            TrackingScreenName.COLLECTION_BOOK_LIST,
            isGridLayout = isStaggeredGrid
        )

        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = BookLoadStateAdapter(adapter),
            footer = BookLoadStateAdapter(adapter)
        )

        // Without this cancel, each format toggle would leave another collector submitting pages
        // to an adapter that is no longer attached.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest drops an unfinished submitData when a newer PagingData arrives; if
            // pagingBookList is null, nothing is collected.
            viewModel.pagingBookList?.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun subscribeUi() {
        binding.viewFormatId = viewModel.getViewFormatBookList()
        setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())

        initAdapter()

        viewModel.collection.observe(viewLifecycleOwner) {
            activity?.title = it.title
            // Before the menu is prepared, both menu item references are null, so this call does
            // nothing.
            handleFollowButtons(viewModel.collection.value?.isFollowedByMe ?: false)
            // The snackbar appears only when a tap ends in the followed state; an unfollow tap
            // leaves isToggleClicked set until a later follow.
            if (viewModel.collection.value?.isFollowedByMe == true && isToggleClicked) {
                PrivevoSnackbar.showFollowedSeries(requireView())
                isToggleClicked = false
            }
            binding.viewModel = viewModel
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest {
                // The spinner tracks only the refresh load, not appends at the list end.
                binding.refresh.isRefreshing = it.refresh is LoadState.Loading
                // The loading and error views follow the refresh state through the binding.
                binding.requestState = it.refresh.toRequestState()
            }
        }

        binding.loadingState.errorRetryButton.setOnClickListener {
            viewModel.refreshPage()
            adapter.refresh()
        }

        // While isSyncByUser is false, any sync change forces the spinner off. When it is true,
        // the spinner mirrors the sync, and the flag resets once the sync ends.
        viewModel.corelibWebservice.isSyncInProgress.observe(viewLifecycleOwner) {
            if (isSyncByUser) {
                binding.refresh.isRefreshing = it
                if (!it) {
                    isSyncByUser = false
                }
            } else {
                binding.refresh.isRefreshing = false
            }
        }

        // A pull refreshes both the view model's page and the adapter's data, after starting a
        // sync.
        binding.refresh.setOnRefreshListener {
            viewModel.corelibWebservice.sync(true, true)
            viewModel.refreshPage()
            adapter.refresh()
        }

        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)

        // Toggling persists the new format in the view model before the layout manager and adapter
        // read it back.
        binding.bookCount.viewFormatButton.setOnClickListener {
            viewModel.toggleViewFormatBookList()
            setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
            // Rebuild the adapter so the item layout of the new view format is used
            initAdapter()
        }
        // Keeps the binding's format indicator in step with every later change to the format.
        viewModel.viewFormatBookList.observe(viewLifecycleOwner) {
            binding.viewFormatId = it
        }
    }

    /**
     * Exactly one of the two items is visible at a time.
     */
    private fun handleFollowButtons(isFollowed: Boolean) {
        followMenuItem?.isVisible = !isFollowed
        unfollowMenuItem?.isVisible = isFollowed
    }

    private fun toggleFollow() {
        isToggleClicked = true
        viewModel.toggleFollow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = SeriesFragmentArgs.fromBundle(it)
            val seriesId = args.seriesId
            if (seriesId != null) {
                viewModel = ViewModelsProviderUtils.getSeriesViewModel(requireActivity(), seriesId)
                setHasOptionsMenu(true)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_series, menu)
    }

    /**
     * Listeners are reattached on every menu preparation, since the action views may be recreated;
     * both buttons share toggleFollow.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        followMenuItem = menu.findItem(R.id.FollowMenuItem)
        val followBtn = followMenuItem?.actionView?.findViewById<View?>(R.id.followButton)
        followBtn?.setOnClickListener {
            toggleFollow()
        }

        unfollowMenuItem = menu.findItem(R.id.UnfollowMenuItem)
        val unfollowBtn = unfollowMenuItem?.actionView?.findViewById<View?>(R.id.unfollowButton)
        unfollowBtn?.setOnClickListener {
            toggleFollow()
        }

        // Shows "follow" while the collection has not loaded yet.
        handleFollowButtons(viewModel.collection.value?.isFollowedByMe ?: false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSeriesBinding.inflate(inflater, container, false)
        // subscribeUi reads binding, so it must run after the inflate above.
        subscribeUi()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Falls back to an empty title until the collection has loaded.
        activity?.title = viewModel.collection.value?.title ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearNewBooksBadge()
    }
}
