/*
 * Shows a pull-to-refreshable inspiration list in a RecyclerView, fed by InspirationViewModel
 * LiveData through an InspirationAdapter. onCreate turns on the options menu, onCreateView
 * inflates the binding, adds a divider and calls subscribeUi, which wires every observer, and
 * onCreateOptionsMenu adds the media filter button. Three triggers call refreshPage: a swipe, a
 * changed media format and a pending flag checked in onResume. refreshPage swaps in a new adapter
 * that is attached only when the next different list arrives. isSyncByUser decides whether the
 * swipe spinner follows sync progress.
 */
package net.privevo.reader.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration

import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.adapter.InspirationAdapter
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.User
import net.privevo.reader.databinding.FragmentInspirationBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.FilterButton
import net.privevo.reader.viewmodel.InspirationViewModel

class InspirationFragment : BaseFragment(TrackingScreenName.INSPIRATION) {
    private lateinit var binding: FragmentInspirationBinding

    private lateinit var adapter: InspirationAdapter
    /**
     * Passed to each new adapter: false for the adapter built in subscribeUi, true for those built
     * by refreshPage.
     */
    private var refreshPage = false
    /**
     * Set only by refreshPage, so the spinner shows only for syncs started from this screen.
     */
    private var isSyncByUser: Boolean = false
    /**
     * Stays null until the options menu is created, so the mediaFormat observer uses a safe call,
     * and the menu later reads the current format itself.
     */
    private var filterButton: FilterButton? = null
    private val viewModel: InspirationViewModel by with(InjectorUtils) { privevoViewModels() }

    private fun openMediaTypeMenu() {
        val action = NavPrivevoDirections.actionGlobalBottomSheetMediaFilter("CONTEXT_SCREEN_INSPIRATION")
        findNavController().navigateSafe(action)

        if (context != null) {
            GoogleAnalyticsTrackingService().track(Event.FILTER_BUTTON_CLICKED)
            PrivevoMetricsTrackingService.instance.trackAction(Action.FILTER_BUTTON_CLICKED)
        }
    }

    /**
     * Passes the fragment itself as lifecycle owner, while subscribeUi passes viewLifecycleOwner.
     */
    private fun refreshPage(clearCache: Boolean) {
        viewModel.corelibWebservice.sync(true, clearCache)
        // Detaching the adapter hides the old list; the new adapter is attached by the
        // inspirationLiveData observer once a different list arrives.
        binding.recyclerView.adapter = null
        refreshPage = true
        viewModel.syncReadingProgress = false
        adapter = InspirationAdapter(requireActivity(), this, viewModel, parentFragmentManager, refreshPage)
        viewModel.reload()
        isSyncByUser = true
        viewModel.isBorrowedBooksSynced = false
    }

    /**
     * Sets up event listeners for the UI elements and associates RecyclerView adapter.
     */
    private fun subscribeUi() {
        refreshPage = false
        adapter = InspirationAdapter(requireActivity(), viewLifecycleOwner, viewModel, parentFragmentManager, refreshPage)

        binding.refresh.setOnRefreshListener { refreshPage(true) }
        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)
        binding.recyclerView.adapter = adapter
        binding.loadingState.errorRetryButton.setOnClickListener { viewModel.reload() }

        // make the viewModel available in data binding
        binding.viewModel = viewModel
        viewModel.inspirationLiveData.observe(viewLifecycleOwner) { lresult ->
            if (adapter.list == lresult) {
                return@observe
            }
            binding.recyclerView.adapter = adapter

            binding.hasContent = !lresult.isNullOrEmpty()
            adapter.list = lresult
        }
        viewModel.requestState.observe(viewLifecycleOwner) { requestState: RequestState ->
            binding.hasContent = requestState.successful || adapter.list.isNotEmpty()
        }
        viewModel.user.observe(viewLifecycleOwner) { _: User? ->
            adapter.notifyDataSetChanged()
        }

        // Example: after a swipe, true shows the spinner, and false hides it and clears
        // isSyncByUser. Syncs not started here keep the spinner off.
        viewModel.corelibWebservice.isSyncInProgress.observe(viewLifecycleOwner) {
            if (isSyncByUser) {
                binding.refresh.isRefreshing = it
                if (!it) isSyncByUser = false

            } else {
                binding.refresh.isRefreshing = false
            }
        }

        viewModel.mediaFormat.observe(viewLifecycleOwner) {
            filterButton?.setMediaTypeId(it.id)
            // Re-emitting the current format does nothing. If the stored id is 1 and 2 arrives, 2
            // is stored, the page reloads without clearing the cache and the filter is tracked.
            if (viewModel.currentMediaTypeFilterId != it.id) {
                viewModel.currentMediaTypeFilterId = it.id
                refreshPage(false)

                GoogleAnalyticsTrackingService().trackMediaFilter(Event.MEDIA_FILTER, it.id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_library, menu)

        // set filter value
        filterButton = menu.findItem(R.id.action_filter).actionView as FilterButton?
        filterButton?.apply {
            setOnClickListener { openMediaTypeMenu() }
            setMediaTypeId(viewModel.inspirationRepository.mediaFormat.value?.id)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentInspirationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The divider is added only when the context exists and the drawable resolves.
        context?.let { c: Context ->
            val decorator = DividerItemDecoration(c, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(c, R.drawable.layer_list_discover_separator)?.let {
                decorator.setDrawable(it)
                binding.recyclerView.addItemDecoration(decorator)
            }
        }

        // Must follow the binding setup, because subscribeUi reads binding.
        subscribeUi()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.apply { title = getString(R.string.Inspiration) }
        // A one-shot flag, cleared right after the refresh so it does not repeat on the next
        // resume.
        if (PrivevoSettings.shouldRefreshInspirationScreen()) {
            refreshPage(false)
            // refresh done, so revert it
            PrivevoSettings.setRefreshInspirationScreen(false)
        }

        val tracking = GoogleAnalyticsTrackingService()
        tracking.trackTab(Event.EVENT_TAB_CLICKED, "TAB_INSPIRATION")
    }
}
