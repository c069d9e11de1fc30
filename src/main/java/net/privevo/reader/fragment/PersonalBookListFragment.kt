/*
 * Shows one personal book list as a paged RecyclerView, with pull-to-refresh, a grid or vertical
 * layout toggle, and menu actions to delete or rename the list. onCreate reads the list id and
 * type from the arguments and gets the view model. onCreateView inflates the binding and calls
 * subscribeUi, which wires the LiveData observers and calls initAdapter to build the paging
 * adapter and start collecting pages. Toggling the layout runs initAdapter again, and the scroll
 * position is kept in the view model so the rebuilt list can restore it.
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
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentPersonalListBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.PersonalBookListViewModel

open class PersonalBookListFragment : BaseFragment(TrackingScreenName.PERSONAL_BOOK_LIST) {
    /**
     * Stays null when there are no arguments; the adapter then receives an empty id.
     */
    private var bookListId: String? = null
    private var settingsMenuItem: MenuItem? = null
    /**
     * While true, the sync observer drives the refresh spinner; it is cleared once that sync
     * reports it has finished.
     */
    var isSyncByUser: Boolean = false

    lateinit var binding: FragmentPersonalListBinding
    lateinit var adapter: BooksPagingAdapter
    private lateinit var viewModel: PersonalBookListViewModel
    /**
     * Holds the current page collector so that rebuilding the adapter can cancel it; otherwise an
     * old collector would keep submitting pages to a discarded adapter.
     */
    private var pagingJob: Job? = null
    var forceBorrowedBooksReload = false
    var listType: String = "PERSONAL"

    private fun initAdapter() {

        // Only the value "staggered_grid" selects the grid item layout; any other value gives the
        // vertical list.
        val staggeredLayout = viewModel.getViewFormatBookList() == "staggered_grid"
        val bookLayout = if (staggeredLayout) R.layout.list_item_book_grid else
            R.layout.list_item_book_vertical
        adapter = BooksPagingAdapter(
            bookLayout,
            viewLifecycleOwner,
            viewModel,
            parentFragmentManager,
            TrackingScreenName.BOOK_LIST,
            bookListId ?: "",
            listType = listType,
            isGridLayout = staggeredLayout
        )

        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            BookLoadStateAdapter(adapter),
            BookLoadStateAdapter(adapter)
        )

        // Applies the position saved by the idle-scroll listener below, so a layout toggle or a
        // recreated view returns to where the user stopped.
        binding.recyclerView.layoutManager?.onRestoreInstanceState(viewModel.scrollState)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Saves only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
        })

        pagingJob?.cancel()
        // Tied to the view lifecycle, so collection ends with the view. collectLatest drops an
        // unfinished submit when a newer PagingData arrives. If pagingBookList is null, nothing is
        // collected.
        pagingJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.pagingBookList?.collectLatest { adapter.submitData(it) }
        }
    }

    private fun subscribeUi(binding: FragmentPersonalListBinding) {

        binding.lifecycleOwner = this
        forceBorrowedBooksReload = false
        binding.viewFormatId = viewModel.getViewFormatBookList()

        setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
        initAdapter()

        // Turns each load-state change into the loading, error or empty display through
        // showRefreshState.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadStates ->
                showRefreshState(binding, loadStates)
            }
        }

        binding.loadingState.errorRetryButton.setOnClickListener {
            adapter.retry()
        }

        binding.viewModel = viewModel

        viewModel.offlineMode.observe(viewLifecycleOwner, {
            // Until the menu is created, settingsMenuItem is null and these updates are skipped.
            // onCreateOptionsMenu then applies the current value.
            settingsMenuItem?.isVisible = it == true
        })

        viewModel.personalBookList.observe(viewLifecycleOwner, {
            // Offline mode overrides the list title; a null list or null title gives an empty
            // title.
            activity?.title =
                if (viewModel.offlineMode.value == true) getString(R.string.OfflineMode)
                else it?.title ?: ""
            binding.offlineMode = viewModel.offlineMode.value ?: false
            binding.personalList = it
        })

        viewModel.requestState.observe(viewLifecycleOwner,
            { binding.requestState = it })

        // For example, after a user-started sync, the spinner follows true and then false. On
        // false, the flag is cleared, so later syncs started by others leave the spinner hidden.
        viewModel.corelibWebservice.isSyncInProgress.observe(viewLifecycleOwner) { syncInProgress ->
            if (isSyncByUser) {
                binding.refresh.isRefreshing = syncInProgress
                if (!syncInProgress) isSyncByUser = false
            } else {
                binding.refresh.isRefreshing = false
            }
        }

        // Starts a server sync and also reloads the pages from the source.
        binding.refresh.setOnRefreshListener {
            viewModel.corelibWebservice.sync(true)
            adapter.refresh()
        }

        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)

        viewModel.viewFormatBookList.observe(viewLifecycleOwner,
            { binding.viewFormatId = it })

        binding.bookCount.viewFormatButton.setOnClickListener {
            // The format is toggled first so that both setViewFormat and initAdapter read the new
            // value.
            viewModel.toggleViewFormatBookList()
            setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
            initAdapter()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        bookListId = arguments?.let {
            PersonalBookListFragmentArgs.fromBundle(it)
        }?.bookListId
        // Replaces the default "PERSONAL" with an empty string when the argument is missing.
        listType = arguments?.getString("listType") ?: ""

        // Without arguments no view model is created
        if (arguments == null) return

        // Passes the list id and type so the view model serves this particular list.
        viewModel = ViewModelsProviderUtils.getPersonalBookListViewModel(
            requireActivity(),
            bookListId,
            listType
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            FragmentPersonalListBinding.inflate(
                inflater,
                container,
                false
            )

        subscribeUi(binding)
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_personal_list, menu)

        // The item's starting visibility comes from the current offline value; the observer
        // updates it afterwards.
        settingsMenuItem = menu.findItem(R.id.settings_menu_item).apply {
            isVisible = viewModel.offlineMode.value ?: false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete_menu_item -> {
                // Removes the list, then leaves the screen because it no longer has anything to
                // show.
                viewModel.removeList()
                activity?.onBackPressed()
                true
            }
            R.id.rename_title_menu_item ->
            {
                // The title is passed empty, and a null list id becomes an empty string.
                val action = NavPrivevoDirections.actionGlobalEditListTitleFragment(
                    title = "",
                    listId = "${bookListId ?: ""}",
                    previousScreen = "Tab: My Readery")
                action.let { findNavController().navigateSafe(it) }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the fragment resumes, so changes made on other screens
        // appear.
        adapter.refresh()
    }
}
