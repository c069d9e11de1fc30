/*
 * Runs a combined search screen that stores the typed query in a shared view model and shows its
 * results in five capped adapters: authors, books, audiobooks, categories and top trends. onCreate
 * may seed the query from navigation arguments. onCreateView binds the layout and wires observers
 * through subscribeUi, and onCreateOptionsMenu creates the SearchView that sends later queries
 * into search(). Each "show all" control navigates to a per-type screen with the current query,
 * and non-empty queries are also reported to three tracking services.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.AuthorListAdapter
import net.privevo.reader.adapter.BookListAdapter
import net.privevo.reader.adapter.CategoryListAdapter
import net.privevo.reader.adapter.TopTrendsAdapter
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PiggyTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.MetricsMeta
import net.privevo.reader.databinding.FragmentSearchBinding
import net.privevo.reader.utils.navigateSafe

class SearchFragment : BaseFragment(TrackingScreenName.SEARCH) {
    private var searchView: SearchView? = null

    private val authorAdapter = AuthorListAdapter(R.layout.list_item_author_search, maxItems = maxAuthorCount)
    private lateinit var bookAdapter: BookListAdapter
    private lateinit var audiobooksAdapter: BookListAdapter
    private val categoryAdapter = CategoryListAdapter(R.layout.list_item_category_search, maxItems = maxCategoryCount)
    private lateinit var topTrendsAdapter: TopTrendsAdapter

    /**
     * Created when the fragment is constructed, so search() can already store a query from the
     * arguments in onCreate, before any view exists.
     */
    private var viewModel = InjectorUtils.getSearchListViewModel(-1)

    private fun maxTopTrendsCount(): Int {
        // Tablet layouts get 10 top-trend rows and others 5. This reads resources, so it is only
        // called from subscribeUi, once the fragment is attached.
        return if (resources.getBoolean(R.bool.Is_In_Tablet_mode)) 10 else 5
    }

    private fun subscribeUi(binding: FragmentSearchBinding) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The book adapters are rebuilt on every onCreateView because they need the fragment
        // manager. The query passed here is only a snapshot; the searchQuery observer below keeps
        // it current.
        bookAdapter = BookListAdapter(parentFragmentManager, viewModel, R.layout.list_item_search_result_book, maxCount = maxBookCount, searchQuery = viewModel.searchQuery.value.toString())
        audiobooksAdapter = BookListAdapter(parentFragmentManager, viewModel, R.layout.list_item_search_result_book, maxCount = maxBookCount, searchQuery = viewModel.searchQuery.value.toString())
        topTrendsAdapter = TopTrendsAdapter(R.layout.list_item_top_trend_search, maxSize = maxTopTrendsCount())

        authorAdapter.container = binding.authorsLinearLayout
        bookAdapter.container = binding.booksLinearLayout
        audiobooksAdapter.container = binding.audiobooksLinearLayout
        categoryAdapter.container = binding.categoriesLinearLayout
        topTrendsAdapter.container = binding.topTrendsLinearLayout
        viewModel.requestState.observe(viewLifecycleOwner) { binding.requestState = it }

        // One result feeds four adapters, and top trends reuses the book list. A null result sets
        // every list to empty instead of leaving old rows shown.
        viewModel.searchResult.observe(viewLifecycleOwner) {
            bookAdapter.list = it?.books ?: listOf()
            categoryAdapter.list = it?.categories ?: listOf()
            authorAdapter.list = it?.authors ?: listOf()
            topTrendsAdapter.list = it?.books ?: listOf()
            binding.searchResult = it
        }

        viewModel.searchResultAudiobook.observe(viewLifecycleOwner) {
            audiobooksAdapter.list = it?.books ?: listOf()
            binding.searchResultAudiobooks = it
        }

        // Keeps the binding and both book adapters on the same query the view model holds.
        viewModel.searchQuery.observe(viewLifecycleOwner) {
            binding.searchQuery = it
            bookAdapter.searchQuery = it
            audiobooksAdapter.searchQuery = it
        }

        viewModel.isSearchEmptyBooks.observe(viewLifecycleOwner) {
            binding.isSearchEmpty = it
        }

        viewModel.isSearchEmptyAudiobooks.observe(viewLifecycleOwner) {
            binding.isSearchEmptyAudiobooks = it
        }

        // Any scroll takes focus away from the search field.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ -> searchView?.clearFocus() }

        // Retry after an error asks the view model to load the next page again.
        binding.loadingState.errorRetryButton.setOnClickListener { viewModel.loadNextPage() }

        binding.showAllBooksTextView.setOnClickListener {
            // The second argument is 0 here and 1 for the audiobooks button, which is what
            // separates the two targets. A null query is sent as an empty string.
            findNavController().navigateSafe(SearchFragmentDirections.actionSearchFragmentToBookSearchFragment(viewModel.searchQuery.value ?: "", 0))
        }

        binding.showAllAudiobooksTextView.setOnClickListener {
            findNavController().navigateSafe(SearchFragmentDirections.actionSearchFragmentToBookSearchFragment(viewModel.searchQuery.value ?: "", 1))
        }

        binding.showAllAuthorsButton.setOnClickListener {
            findNavController().navigateSafe(SearchFragmentDirections.actionSearchFragmentToAuthorSearchFragment(viewModel.searchQuery.value ?: ""))
        }

        binding.showAllCategoriesButton.setOnClickListener {
            findNavController().navigateSafe(SearchFragmentDirections.actionSearchFragmentToCategorySearchFragment(viewModel.searchQuery.value ?: ""))
        }

    }

    /**
     * The query is always stored, even when empty, but tracking runs only for non-empty text.
     * Example: typing "ab" one letter at a time tracks "a" and then "ab".
     */
    private fun search(query: String) {
        viewModel.setSearchQuery(query)
        if (query != "") {
            PiggyTrackingService().track(Event.EVENT_SEARCH, "", query)
            GoogleAnalyticsTrackingService().trackSearch(Event.EVENT_SEARCH, query)
            PrivevoMetricsTrackingService.getInstance().trackAction(Action.SEARCHED, MetricsMeta("query", query))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A search term passed in the navigation arguments becomes the starting query, and the
        // observers pick it up once the view is bound.
        arguments?.let {
            SearchFragmentArgs.fromBundle(it).let { args ->
                args.searchTerm?.let { search(it) }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        val item: MenuItem? = menu.findItem(R.id.action_search)
        // If the menu item or its action view is missing, searchView stays null, and every later
        // use is null-safe.
        searchView = item?.actionView as SearchView?

        searchView?.apply {
            maxWidth = Int.MAX_VALUE
            queryHint = getString(R.string.SearchHint)
            isIconified = false
            // The stored query is restored before the listener is attached, so restoring the text
            // does not run search() or tracking a second time.
            setQuery(viewModel.searchQuery.value ?: "", false)
            setIconifiedByDefault(false)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // The text is read back from the view itself, not from newText, and null is
                    // treated as empty.
                    val actualText: String = this@apply.query?.toString() ?: ""
                    search(actualText)
                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    search(query ?: "")
                    clearFocus()
                    // Returning false leaves the SearchView to run its default submit handling
                    // after focus is cleared.
                    return false
                }
            })
            clearFocus()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchBinding.inflate(inflater, container, false)
        subscribeUi(binding)
        return binding.root
    }

    override fun onPause() {
        // Focus is dropped before pausing so the field is not focused when the screen is left.
        searchView?.clearFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.setTitle(getString(R.string.Search))
        // A tab event is logged on every resume, not only the first.
        GoogleAnalyticsTrackingService().trackTab(Event.EVENT_TAB_CLICKED, "TAB_SEARCH")
    }

    companion object {
        /**
         * Caps on the rows shown per section here. The full lists are reached through the "show
         * all" navigation.
         */
        const val maxAuthorCount = 4
        const val maxCategoryCount = 4
        const val maxBookCount = 4
    }
}
