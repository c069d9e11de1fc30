/*
 * Shows one library category as a paged list, either its subcategories or its books, chosen when
 * the view model reports the category. onCreate obtains the view model and onCreateView inflates
 * the binding, then subscribeUi wires the observers. The categoryInit observer then calls
 * initCategories or initBooks. Each builds a paging adapter with load-state header and footer and
 * launches coroutines that feed it paging data and load states. The single pagingJob is shared by
 * both lists and by refreshPage, so starting a new paging collection cancels the previous one.
 * isCategoriesList decides which adapter refresh and retry act on, and isSyncByUser gates the
 * swipe indicator.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.adapter.CategoryLoadStateAdapter
import net.privevo.reader.adapter.CategoryPagingAdapter
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.MetricsMeta
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.FragmentLibraryBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.FilterButton
import net.privevo.reader.viewmodel.CategoryListViewModel

class LibraryFragment : BaseFragment(TrackingScreenName.LIBRARY) {

    /**
     * Assigned only in onCreate; every later method reads it and relies on that assignment.
     */
    lateinit var viewModel: CategoryListViewModel
    lateinit var binding: FragmentLibraryBinding
    /**
     * Null means the root of the library; isRootCategory tests exactly this. The books adapter and
     * the fresh view model get "" instead of null.
     */
    private var categoryId: String? = null
    private var filterButton: FilterButton? = null
    /**
     * Stays false until the first sorting emission, so the value the LiveData delivers on observe
     * does not trigger a refresh.
     */
    private var sortingApplied = false

    var categoriesAdapter: CategoryPagingAdapter? = null
    var booksAdapter: BooksPagingAdapter? = null

    /**
     * Set by initBooks and initCategories; refreshPage and the retry button read it to pick the
     * adapter.
     */
    private var isCategoriesList = true
    /**
     * Set by the swipe gesture and cleared when the sync reports it has finished.
     */
    private var isSyncByUser = false
    /**
     * Holds the one coroutine that submits paging data; it is cancelled before each replacement.
     */
    private var pagingJob: Job? = null
    private var booksLoadStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val args = arguments?.let { LibraryFragmentArgs.fromBundle(it) }
        categoryId = args?.categoryId

        // When the settings flag is set, a fresh view model is built here instead of the
        // activity-shared one. A missing mediaTypeFilterId falls back to the default filter id.
        if (PrivevoSettings.shouldRefreshCategoriesScreen()) {
            viewModel = InjectorUtils.getCategoryListViewModel(
                categoryId
                    ?: "",
                MediaTypeFilter.fromId(args?.mediaTypeFilterId ?: MediaTypeFilter.defaultValue.id)
            )
        } else {
            // the view model is shared through the activity
            activity?.also {
                // With no activity, the return skips both the view model assignment and the tab
                // tracking below.
                viewModel = ViewModelsProviderUtils.getCategoryListViewModel(
                    it,
                    categoryId,
                    MediaTypeFilter.fromId(args?.mediaTypeFilterId ?: MediaTypeFilter.defaultValue.id)
                )
            } ?: return
        }

        GoogleAnalyticsTrackingService().trackTab(Event.EVENT_TAB_CLICKED, "TAB_LIBRARY")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLibraryBinding.inflate(inflater, container, false)
        // subscribeUi receives the binding just inflated, and its observers are tied to
        // viewLifecycleOwner.
        subscribeUi(binding)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_library, menu)

        with(menu.findItem(R.id.action_filter)) {
            // Show filter icon only for the root categories list
            isVisible = isRootCategory()
            // Kept in a field so the mediaFormat observer can update the icon; it stays null until
            // the menu is created, hence the safe calls elsewhere.
            filterButton = actionView as FilterButton?
            filterButton?.setOnClickListener {
                openMediaTypeMenu()
            }
            filterButton?.setMediaTypeId(viewModel.mediaFormat.value?.id)
        }
    }

    private fun initBooks(binding: FragmentLibraryBinding) {
        isCategoriesList = false
        binding.viewFormatId = viewModel.getViewFormatBookList()
        setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
        initBooksAdapter()
    }

    private fun initBooksAdapter() {
        // Only the exact value "staggered_grid" selects the grid item layout; any other format
        // gives the vertical list.
        val viewFormatIdIsGrid = viewModel.getViewFormatBookList() == "staggered_grid"
        val layoutRes =
            if (viewFormatIdIsGrid) R.layout.list_item_book_grid else R.layout.list_item_book_vertical

        // Runs on every view format toggle, so a new adapter replaces the old one and both jobs
        // below are restarted for it.
        booksAdapter =
            BooksPagingAdapter(
                layoutRes,
                viewLifecycleOwner,
                viewModel,
                parentFragmentManager,
                TrackingScreenName.BOOK_LIST,
                categoryId ?: "",
                isGridLayout = viewFormatIdIsGrid
            )
        binding.recyclerView.adapter =
            booksAdapter?.withLoadStateHeaderAndFooter(
                BookLoadStateAdapter(booksAdapter ?: return),
                BookLoadStateAdapter(booksAdapter ?: return)
            )

        // Cancelling first stops the previous collector from submitting into a discarded adapter.
        pagingJob?.cancel()
        pagingJob = lifecycleScope.launchWhenCreated {
            // If pagingBookList is null the job finishes without submitting anything.
            // collectLatest cancels an unfinished submitData when newer data arrives.
            viewModel.pagingBookList?.collectLatest { pagingData ->
                booksAdapter?.submitData(pagingData)
            }
        }

        booksLoadStateJob?.cancel()
        booksLoadStateJob = lifecycleScope.launchWhenCreated {
            booksAdapter?.loadStateFlow?.collectLatest { loadStates ->
                binding.loadingState.root.isVisible =
                    loadStates.refresh !is LoadState.NotLoading && (booksAdapter?.itemCount ?: 0) == 0
                binding.loadingState.errorRetryButton.isVisible = loadStates.refresh is LoadState.Error
                InitBooksLoadStateHandler(binding, this@LibraryFragment).handle(loadStates)
            }
        }
    }

    private fun initCategories(binding: FragmentLibraryBinding) {
        isCategoriesList = true
        // The same adapter is kept in categoriesAdapter for refreshPage and the retry button.
        val adapter = CategoryPagingAdapter(viewLifecycleOwner, parentFragmentManager, categoryId, viewModel, TrackingScreenName.BOOK_LIST)
        categoriesAdapter = adapter
        binding.recyclerView.adapter =
            adapter.withLoadStateHeaderAndFooter(
                CategoryLoadStateAdapter(categoriesAdapter ?: return),
                CategoryLoadStateAdapter(categoriesAdapter ?: return)
            )

        // This load-state collector is not stored in a field, so nothing here cancels it.
        lifecycleScope.launchWhenCreated {
            categoriesAdapter?.loadStateFlow?.collectLatest { loadStates ->
                binding.loadingState.root.isVisible =
                    loadStates.refresh !is LoadState.NotLoading && (categoriesAdapter?.itemCount ?: 0) == 0
                binding.loadingState.errorRetryButton.isVisible = loadStates.refresh is LoadState.Error
                InitCategoriesLoadStateHandler(binding, this@LibraryFragment).handle(loadStates)
            }
        }

        pagingJob?.cancel()
        pagingJob = lifecycleScope.launchWhenCreated {
            viewModel.pagingCategoriesList?.collectLatest { pagingData ->
                categoriesAdapter?.submitData(pagingData)
            }
        }

        // scroll to the top once a refresh has finished
        lifecycleScope.launchWhenCreated {
            // distinctUntilChangedBy passes only changes of the refresh state, and filter keeps
            // the ones reaching NotLoading. A Loading to NotLoading change scrolls to the top
            // once, while later append updates with refresh still NotLoading do not.
            categoriesAdapter?.loadStateFlow
                ?.distinctUntilChangedBy { it.refresh }
                ?.filter { it.refresh is LoadState.NotLoading }
                ?.collect { binding.recyclerView.scrollToPosition(0) }
        }
    }

    private fun isRootCategory(): Boolean = categoryId == null

    private fun openMediaTypeMenu() {
        findNavController().navigateSafe(
            NavPrivevoDirections.actionGlobalBottomSheetMediaFilter(
                "CONTEXT_SCREEN_LIBRARY"
            )
        )
        // Tracking runs only while the fragment has a context.
        if (context != null) {
            GoogleAnalyticsTrackingService().track(Event.FILTER_BUTTON_CLICKED)
            PrivevoMetricsTrackingService.getInstance().trackAction(
                Action.FILTER_BUTTON_CLICKED,
                MetricsMeta("categoryId", categoryId.orEmpty())
            )
        }
    }

    /**
     * Reloads whichever list is active, restarts its paging collection and then starts a sync.
     * clearRecyclerViewData is true only for the swipe gesture and is passed straight to sync.
     */
    private fun refreshPage(binding: FragmentLibraryBinding, clearRecyclerViewData: Boolean) {
        if (isCategoriesList) {
            viewModel.refreshCategory()

            // Uses lifecycleScope.launch, not launchWhenCreated as in initCategories, so
            // collection starts without waiting for a lifecycle state.
            pagingJob?.cancel()
            pagingJob = lifecycleScope.launch {
                // An empty PagingData is submitted only when rows are shown, then the refreshed
                // flow is collected after a 100 ms pause.
                if ((categoriesAdapter?.itemCount ?: 0) > 0) {
                    // Clear the list by submitting empty data
                    categoriesAdapter?.submitData(PagingData.empty())
                }
                delay(100)
                viewModel.pagingCategoriesList?.collectLatest { pagingData ->
                    categoriesAdapter?.submitData(pagingData)
                }
            }
        } else {
            viewModel.refreshBooks()

            pagingJob?.cancel()
            pagingJob = lifecycleScope.launch {
                if ((booksAdapter?.itemCount ?: 0) > 0) {
                    // Clear the list by submitting empty data
                    booksAdapter?.submitData(PagingData.empty())
                }
                delay(100)
                viewModel.pagingBookList?.collectLatest { pagingData ->
                    booksAdapter?.submitData(pagingData)
                }
            }
        }
        // Called after the collector restarts; the isSyncInProgress observer reflects this sync.
        viewModel.corelibWebService.sync(true, clearRecyclerViewData)
    }

    private fun selectSorting() {
        val bottomSheetSortFragment = BottomSheetSortFragment()
        bottomSheetSortFragment.show(parentFragmentManager, bottomSheetSortFragment.tag)
        // Records the click with the category id, or an empty string at the root.
        PrivevoMetricsTrackingService.getInstance().trackAction(
            Action.LIST_SORTING_CLICKED,
            MetricsMeta("categoryId", categoryId.orEmpty())
        )
    }

    private fun subscribeUi(binding: FragmentLibraryBinding) {
        // Reset on every view creation so the replayed sorting value on re-observe does not
        // refresh.
        sortingApplied = false

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.refresh.setOnRefreshListener {
            // Must be set before refreshPage so the sync-progress observer shows the indicator.
            isSyncByUser = true
            refreshPage(binding, true)
        }
        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)
        binding.hasSorting = !viewModel.isNewThisWeekList()

        viewModel.categoryInit.observe(viewLifecycleOwner) { category ->
            activity?.title = if (isRootCategory()) getString(R.string.CategoriesTitle) else category?.title

            // A category without child categories shows its books; otherwise it shows its
            // subcategories. Each emission rebuilds the adapter.
            if(category!!.childCategories.isEmpty()) {
                initBooks(binding)
            } else {
                initCategories(binding)
            }
        }

        viewModel.sorting.observe(viewLifecycleOwner) {
            // The first emission only sets sortingApplied. Later changes refresh without clearing,
            // and only when the book count is above 0; with 0 or unknown books nothing reloads.
            if (sortingApplied && (viewModel.booksCountLiveData.value ?: 0) > 0) {
                refreshPage(binding,false)
            } else {
                sortingApplied = true
            }
        }

        binding.sort.sortButton.setOnClickListener { selectSorting() }

        binding.loadingState.errorRetryButton.setOnClickListener {
            // Retries the adapter of whichever list is currently shown.
            val adapter = if (isCategoriesList) categoriesAdapter else booksAdapter
            adapter?.retry()
        }

        // show the refresh indicator only while a user-started sync is running
        viewModel.corelibWebService.isSyncInProgress.observe(viewLifecycleOwner) {
            // A sync not started by a swipe never shows the indicator. The flag is cleared once
            // the user's sync reports false.
            if (isSyncByUser) {
                binding.refresh.isRefreshing = it

                if (!it) {
                    isSyncByUser = false
                }
            } else {
                binding.refresh.isRefreshing = false
            }

        }

        viewModel.mediaFormat.observe(viewLifecycleOwner) {
            // we only care about root category
            if (!isRootCategory()) return@observe
            filterButton?.setMediaTypeId(it.id)
            // avoid reacting changes from itself
            if (it == viewModel.category.value?.mediaTypeFilter) return@observe
            // The new filter is stored on the view model before refreshPage reloads with it,
            // without clearing the list.
            viewModel.currentMediaTypeFilter = it
            refreshPage(binding, false)
            GoogleAnalyticsTrackingService().trackMediaFilter(Event.MEDIA_FILTER, it.id)
        }

        viewModel.booksCountLiveData.observe(viewLifecycleOwner, SubscribeUiViewModelUpdater(binding, this))

        // The book list view format is bound only in book mode.
        viewModel.viewFormatBookList.observe(viewLifecycleOwner) {
            if (!isCategoriesList) {
                binding.viewFormatId = it
            }
        }
        // Toggles the format, applies the new layout manager and rebuilds the books adapter, which
        // restarts both of its collectors; the sort bar's button below does the same.
        binding.bookCount.viewFormatButton.setOnClickListener {
            viewModel.toggleViewFormatBookList()
            setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
            initBooksAdapter()
        }

        binding.sort.viewFormatButton.setOnClickListener {
            viewModel.toggleViewFormatBookList()
            setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
            initBooksAdapter()
        }
    }

    // Refresh books and categories when the settings ask for it
    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the refresh, so it reloads once per request. When it was
        // already set, onCreate had also built a fresh view model.
        if (PrivevoSettings.shouldRefreshCategoriesScreen()) {
            refreshPage(binding, false)
            PrivevoSettings.setRefreshCategoriesScreen(false)
        }
    }
}
