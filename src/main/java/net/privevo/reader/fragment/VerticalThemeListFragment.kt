/*
 * Shows a paged list of themes for one theme id and media type filter, both read from the route
 * arguments. onCreate builds the view model from those arguments, and onCreateView inflates the
 * binding and wires the list through subscribeUi, so onCreate must have set viewModel first.
 * subscribeUi starts two coroutines tied to the view lifecycle: one feeds paging data from the
 * view model into the adapter, the other turns the adapter's load states into binding flags. The
 * scroll position is kept in the view model, so a recreated view reopens where the user stopped.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.ThemesLoadStateAdapter
import net.privevo.reader.adapter.ThemesPaginatedAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.FragmentVerticalThemeListBinding
import net.privevo.reader.viewmodel.ThemeListFlowViewModel

class VerticalThemeListFragment : BaseFragment(TrackingScreenName.BOOK_LIST) {

    /**
     * Set in onCreate only when both route arguments can be read; subscribeUi reads it, so it
     * depends on that.
     */
    private lateinit var viewModel: ThemeListFlowViewModel
    /**
     * Replaced with a new instance each time subscribeUi runs, that is, on every view inflation.
     */
    internal lateinit var adapter: ThemesPaginatedAdapter

    private fun subscribeUi(binding: FragmentVerticalThemeListBinding) {
        adapter = ThemesPaginatedAdapter()
        // On tablets the list is given the "staggered_grid" format; on other devices no format is
        // set here.
        if (resources.getBoolean(R.bool.Is_In_Tablet_mode)) {
            setViewFormat(
                binding.recyclerView,
                "staggered_grid",
                true
            )
        }

        // Restores the position saved by the scroll listener below; if the recycler view has no
        // layout manager, nothing is restored.
        binding.recyclerView.layoutManager?.onRestoreInstanceState(viewModel.scrollState)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                // Saving only when scrolling settles stores the final position without saving on
                // every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
        })
        // The recycler view gets the combined adapter, with load state rows before and after the
        // themes, rather than the paging adapter itself.
        binding.recyclerView.adapter  = adapter.withLoadStateHeaderAndFooter(
            header = ThemesLoadStateAdapter(adapter),
            footer = ThemesLoadStateAdapter(adapter)
        )

        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)
        // Both pull-to-refresh and the error retry button reload the list from its first page.
        binding.refresh.setOnRefreshListener { adapter.refresh() }
        binding.loadingState.errorRetryButton.setOnClickListener { adapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.refresh.isRefreshing = loadStates.refresh is LoadState.Loading && adapter.itemCount!=0
                binding.requestState = loadStates.refresh.toRequestState()
                binding.hasContent = adapter.itemCount != 0
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels the previous submission when the view model emits new paging
            // data.
            viewModel.themes.collectLatest {
                adapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, onCreate returns before viewModel is set; fromBundle throws
        // if either key is missing.
        val themeId = arguments?.let {
            VerticalThemeListFragmentArgs.fromBundle(
                it
            ).id
        } ?: return
        val mediaTypeFilterId = arguments?.let {
            VerticalThemeListFragmentArgs.fromBundle(
                it
            ).mediaTypeFilterId
        } ?: return
        // The filter's string id from the arguments is turned into a MediaTypeFilter here.
        viewModel = ViewModelsProviderUtils.getFlowThemeListViewModel(
            this,
            themeId,
            MediaTypeFilter.fromId(mediaTypeFilterId)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment manager attaches the returned root.
        val binding = FragmentVerticalThemeListBinding.inflate(inflater, container, false)
        subscribeUi(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The activity title is set on every resume, not once.
        activity?.setTitle(getString(R.string.ThemeListTitle))
    }

}
