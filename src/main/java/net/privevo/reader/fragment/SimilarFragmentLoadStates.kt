/*
 * Maps paging load states onto the fragment's binding: request state from the refresh state, and
 * content and spinner flags from the adapter's item count.
 */
package net.privevo.reader.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import net.privevo.reader.adapter.toRequestState

/**
 * Updates UI state from the paging [CombinedLoadStates]
 * and the adapter.
 */
internal fun SimilarFragment.collectLoadStates(loadStates: CombinedLoadStates) {
    // The spinner shows only for reloads over existing items, not for a first load into an empty
    // list.
    val showRefreshing = loadStates.refresh is LoadState.Loading && adapter.itemCount != 0
    binding.refresh.isRefreshing = showRefreshing

    binding.requestState = loadStates.refresh.toRequestState()
    binding.hasContent = adapter.itemCount > 0
    binding.viewModel = viewModel
}
