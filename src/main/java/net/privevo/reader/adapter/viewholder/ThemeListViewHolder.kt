/*
 * Shows one horizontally scrolling, paginated row of themes inside an outer list, and opens the
 * full vertical list when clicked. bind looks up a view model for the list's id and media type
 * filter. subscribeUI then builds a fresh paging adapter, keeps the row's scroll position in that
 * view model, and starts two coroutines on the lifecycle owner's scope: one copies the refresh
 * load state into the binding and one feeds paged themes into the adapter. Each earlier job is
 * cancelled before its replacement starts, so a recycled holder collects only for its latest list.
 */
package net.privevo.reader.adapter.viewholder

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.BR
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.ThemesLoadStateAdapter
import net.privevo.reader.adapter.ThemesPaginatedAdapter
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.data.model.ThemeList
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.databinding.FragmentThemeListHorizontalBinding
import net.privevo.reader.fragment.InspirationFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.ThemeListFlowViewModel

class ThemeListViewHolder(val activity: Activity, val lifecycleOwner : LifecycleOwner, val binding: FragmentThemeListHorizontalBinding) :
  RecyclerView.ViewHolder(binding.root), View.OnClickListener {

  private var themeList: ThemeList? = null

  lateinit var viewModel: ThemeListFlowViewModel
  private lateinit var adapter: ThemesPaginatedAdapter
  /**
   * Kept so that the next bind can cancel collection for the list this holder showed before.
   */
  private var loadStateJob: Job? = null
  private var themesJob: Job? = null

  init {
    binding.setVariable(BR.clickListener, this)
  }

  override fun onClick(view: View?) {
    showAll()
  }

  private fun showAll() {
    themeList?.let { themeList ->
      themeList.id?.let { themeListId ->
        val mediaTypeFilterId = themeList.mediaTypeFilter?.id ?: MediaTypeFilter.defaultValue.id
        val directions =
            InspirationFragmentDirections.actionDiscoverFragmentToVerticalThemeListFragment(themeListId, mediaTypeFilterId)
        Navigation.findNavController(binding.root).navigateSafe(directions)
      }
    }
  }

  fun bind(themeList: ThemeList, refreshAdapter : Boolean) {
    // Binding the same list again keeps the running collectors and adapter; only a different list
    // rebuilds them.
    if(this.themeList == themeList) return


    this.themeList = themeList
    // viewModel has to be assigned here before subscribeUI, which reads it.
    viewModel = ViewModelsProviderUtils.getFlowThemeListViewModel(activity as AppCompatActivity, themeList.id, MediaTypeFilter.fromId(themeList.mediaTypeFilter.id))
    subscribeUI()
    if(refreshAdapter) adapter.refresh()
  }

  fun subscribeUI() {
    binding.lifecycleOwner = lifecycleOwner
    adapter = ThemesPaginatedAdapter(R.layout.list_item_theme)

    // Restores the offset saved by the listener below, so returning to a list keeps its horizontal
    // position.
    binding.recyclerView.layoutManager?.onRestoreInstanceState(viewModel.scrollState)

    // Remember the scroll position once scrolling settles
    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
        }
      }
    })

    binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
      header = ThemesLoadStateAdapter(adapter),
      footer = ThemesLoadStateAdapter(adapter)
    )

    binding.loadingState.errorRetryButton.setOnClickListener {
      adapter.refresh()
    }

    loadStateJob?.cancel()
    loadStateJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
      adapter.loadStateFlow.collectLatest { state ->
        binding.requestState = state.refresh.toRequestState()
        // hasContent is false while the adapter holds zero items.
        binding.hasContent = adapter.itemCount != 0
      }
    }

    themesJob?.cancel()
    themesJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.themes.collectLatest { themesList ->
        adapter.submitData(lifecycleOwner.lifecycle, themesList)
      }
    }

    binding.themes = themeList

    // Set last, this replaces the listener set above, so the error button calls retry.
    binding.loadingState.errorRetryButton.setOnClickListener { adapter.retry() }
  }
}
