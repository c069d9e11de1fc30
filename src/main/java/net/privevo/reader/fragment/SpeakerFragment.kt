/*
 * Shows a paged list of one speaker's books, whose id comes from the fragment arguments. onCreate
 * reads that id and gets the speaker's view model, which must happen before onCreateView, because
 * subscribeUi and initAdapter use it. subscribeUi sets the list format, builds the adapter and
 * wires the observers and buttons. Two coroutine jobs, one feeding paging data and one reacting to
 * load states, are cancelled and relaunched whenever the adapter is rebuilt. Sorting changes and
 * refreshes restart only the paging job.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.BookLoadStateAdapter
import net.privevo.reader.adapter.BooksPagingAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentSpeakerBinding
import net.privevo.reader.viewmodel.SpeakerViewModel

class SpeakerFragment : BaseFragment(TrackingScreenName.SPEAKER_BOOK_LIST) {

    private lateinit var binding: FragmentSpeakerBinding
    private var speakerId: String = ""

    private lateinit var viewModel: SpeakerViewModel
    private lateinit var adapter: BooksPagingAdapter

    private var isSyncByUser = false
    /**
     * Reset on every new view, so the first sorting emission for that view does not reload the
     * list.
     */
    private var sortingApplied = false

    /**
     * Both jobs run in the view lifecycle scope and are held here so that a rebuild can cancel the
     * old collectors first.
     */
    private var pagingJob: Job? = null
    private var loadStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the method returns early and viewModel stays unset, so the first use
        // in onCreateView throws.
        val args = arguments ?: return
        speakerId = SpeakerFragmentArgs.fromBundle(args).speakerId
        viewModel =
            ViewModelsProviderUtils.getSpeakersViewModel(
                requireActivity(),
                speakerId
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpeakerBinding.inflate(inflater, container, false)
        subscribeUi()
        return binding.root
    }

    private fun initAdapter() {
        // Only the exact value "staggered_grid" selects the grid item layout; any other value
        // gives the vertical layout.
        val isGrid = viewModel.getViewFormatBookList() == "staggered_grid"

        val itemRes =
            if (isGrid) R.layout.list_item_book_grid
            else R.layout.list_item_book_vertical

        adapter =
            BooksPagingAdapter(
                layoutId = itemRes,
                lifecycleOwner = viewLifecycleOwner,
                viewModel = viewModel,
                fragmentManager = parentFragmentManager,
                trackingScreenName = TrackingScreenName.SPEAKER_BOOK_LIST,
                isGridLayout = isGrid
            )
        // Header and footer each get the same paging adapter, which they hold alongside the list.
        binding.recyclerView.adapter =
            adapter.withLoadStateHeaderAndFooter(
                header = BookLoadStateAdapter(adapter),
                footer = BookLoadStateAdapter(adapter)
            )

        // Cancelling the old job stops it from submitting data to the adapter that this call
        // replaces, for example after a format toggle.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // If pagingBookList is null, nothing is collected and the job finishes at once.
            viewModel.pagingBookList?.collectLatest { pagingData ->
                adapter.submitData(pagingData)
                binding.vm = viewModel
            }
        }

        loadStateJob?.cancel()
        loadStateJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // The refresh spinner shows only when a reload runs over items already shown. A first
            // load with zero items gets isRefreshing false, and only the request state reflects
            // it.
            adapter.loadStateFlow.collectLatest { states ->

                val isRefreshing =
                    states.refresh is LoadState.Loading &&
                            adapter.itemCount != 0

                binding.refresh.isRefreshing = isRefreshing

                binding.requestState =
                    states.refresh.toRequestState()

                binding.hasContent =
                    adapter.itemCount > 0

                binding.vm = viewModel
            }
        }
    }

    /**
     * Asks the view model to refresh and sync, clears any shown items, waits 100 ms, then collects
     * pagingBookList again. loadStateJob keeps watching the same adapter.
     */
    private fun refreshPage() {
        viewModel.refreshAndSync()

        pagingJob?.cancel()
        // Unlike initAdapter, this uses plain launch, so collection is not paused while the
        // lifecycle is below CREATED.
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            if (adapter.itemCount > 0) {
                adapter.submitData(PagingData.empty())
            }

            delay(100)

            viewModel.pagingBookList?.collectLatest { pagingData ->
                adapter.submitData(pagingData)
                binding.vm = viewModel
            }
        }
    }

    private fun selectSorting() {
        val sheet = BottomSheetSortFragment()
        sheet.show(parentFragmentManager, sheet.tag)
    }

    private fun subscribeUi() {
        sortingApplied = false

        binding.viewFormatId = viewModel.getViewFormatBookList()

        setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
        initAdapter()

        viewModel.booksCountLiveData.observe(viewLifecycleOwner) {
            binding.vm = viewModel
        }

        viewModel.speaker.observe(viewLifecycleOwner) {
            activity?.title = viewModel.speaker.value?.name
            binding.vm = viewModel
        }

        viewModel.sorting.observe(viewLifecycleOwner) {
            binding.sorting = viewModel.sorting.value
            // The first emission only marks sorting as applied; later changes reload the list.
            if (sortingApplied && (viewModel.booksCountLiveData.value ?: 0) > 0) {
                // A reload happens only when a known book count is above zero; a null count counts
                // as 0 and just sets the flag again.
                refreshPage()
            } else {
                sortingApplied = true
            }
        }

        viewModel.requestState.observe(viewLifecycleOwner) {
            binding.requestState = it
        }

        binding.loadingState.errorRetryButton.setOnClickListener {
            // retry re-attempts only the loads that failed in the current adapter.
            adapter.retry()
        }

        binding.sort.sortButton.setOnClickListener {
            selectSorting()
        }

        viewModel.corelibWebservice.isSyncInProgress.observe(viewLifecycleOwner) {
            if (isSyncByUser) {
                binding.refresh.isRefreshing = it
                if (!it) isSyncByUser = false
            } else {
                binding.refresh.isRefreshing = false
            }
        }

        binding.refresh.setOnRefreshListener {
            // A pull-to-refresh starts a web service sync and also reloads the adapter's own
            // paging source.
            viewModel.corelibWebservice.sync(true, true)
            adapter.refresh()
        }

        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)

        binding.sort.viewFormatButton.setOnClickListener {
            // initAdapter rebuilds the adapter for the new item layout and restarts both collector
            // jobs.
            viewModel.toggleViewFormatBookList()
            setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
            initAdapter()
        }

        viewModel.viewFormatBookList.observe(viewLifecycleOwner) {
            binding.viewFormatId = it
        }
    }

    override fun onResume() {
        super.onResume()
        // orEmpty sets an empty title while the speaker is still unloaded; the speaker observer
        // later sets the real name.
        activity?.title =
            viewModel
                .speaker
                .value
                ?.name
                .orEmpty()
    }
}
