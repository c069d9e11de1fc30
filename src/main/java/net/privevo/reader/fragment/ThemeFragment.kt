/*
 * Shows one theme: a header filled from the theme data and a paged list of its books, as either a
 * cover grid or a vertical list. onCreate builds the view model from the navigation arguments, and
 * onCreateView then runs subscribeUi, which reads that model, sets the layout and builds the
 * adapter. A format toggle reruns initAdapter, which cancels the two previous collectors before
 * starting new ones. Both collectors are tied to the view lifecycle and run only while it is
 * started.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.adapter.viewholder.ThemeHeaderViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.FragmentThemeBinding
import net.privevo.reader.viewmodel.ThemeViewModel

class ThemeFragment: BaseFragment(screenName = TrackingScreenName.THEME) {
    lateinit var binding: FragmentThemeBinding
    lateinit var viewModel: ThemeViewModel
    private lateinit var adapter: BooksPagingAdapter
    private var isSyncByUser = false
    private var pagingJob: Job? = null
    private var loadStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: return
        // fromBundle throws IllegalArgumentException if either argument is missing or null.
        val navArgs = ThemeFragmentArgs.fromBundle(args)
        viewModel = ViewModelsProviderUtils.getThemeViewModel(
            themeId = navArgs.themeId,
            mediaTypeFilter = MediaTypeFilter.fromId(navArgs.mediaTypeFilterId)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentThemeBinding.inflate(inflater, container, false)
        subscribeUi()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = getString(R.string.ThemeListTitle)
    }

    private fun initAdapter() {
        // Only the exact value "staggered_grid" selects the cover grid. Any other format value
        // gives the vertical row layout and a non-grid adapter.
        val withCover = viewModel.getViewFormatBookList() == "staggered_grid"
        val layoutId = if (withCover) R.layout.list_item_book_grid else R.layout.list_item_book_vertical
        adapter = BooksPagingAdapter(
            layoutId = layoutId,
            lifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel,
            fragmentManager = parentFragmentManager,
            trackingScreenName = TrackingScreenName.THEME,
            isGridLayout = withCover
        )
        // In the Paging library, the header shows the state of prepend loads and the footer shows
        // the state of append loads.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = BookLoadStateAdapter(adapter),
            footer = BookLoadStateAdapter(adapter)
        )

        // Cancelling first keeps the old collector from sending pages to an adapter that a format
        // toggle has just replaced.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // If pagingBookList is null, the coroutine ends without collecting and the list stays
            // empty. With collectLatest, each new PagingData cancels the work on the previous one.
            viewModel.pagingBookList?.collectLatest {
                adapter.submitData(it)
            }
        }

        loadStateJob?.cancel()
        loadStateJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStateFlow.collectLatest { loadStates ->
                // Show loadState.refresh as loadingState
                val refresh = loadStates.refresh
                binding.requestState = refresh.toRequestState()
            }
        }
    }

    private fun subscribeUi() {
        binding.viewFormatId = viewModel.getViewFormatBookList()
        setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
        // initAdapter also starts the loadStateFlow collector, which reads the lateinit adapter.
        initAdapter()

        // The outer scroll view does the scrolling, so the RecyclerView's own nested scrolling is
        // off and it moves together with the header.
        binding.scrollView.isNestedScrollingEnabled = true
        binding.recyclerView.isNestedScrollingEnabled = false

        val headerViewHolder = ThemeHeaderViewHolder(binding)

        binding.loadingState.errorRetryButton.setOnClickListener {
            // The adapter property is read at click time, so after a toggle this retries the
            // current adapter.
            adapter.retry()
        }

        // This observer and the load-state collector both set binding.requestState, and whichever
        // emits last wins.
        viewModel.requestState.observe(viewLifecycleOwner) { requestState ->
            binding.requestState = requestState
        }

        viewModel.liveData.observe(viewLifecycleOwner) { theme ->
            if (theme != null) {
                binding.hasContent = true
                headerViewHolder.bind(theme)
            }
        }

        viewModel.viewFormatBookList.observe(viewLifecycleOwner) {
            binding.viewFormatId = it
        }

        binding.bookCount.viewFormatButton.setOnClickListener {
            viewModel.toggleViewFormatBookList()
            // The format is toggled first, so the layout and the rebuilt adapter both read the new
            // value.
            setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
            initAdapter()
        }
    }
}
