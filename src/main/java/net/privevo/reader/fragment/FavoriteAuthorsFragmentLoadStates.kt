/*
 * Pushes the paging refresh state into the screen: the spinner shows only while a non-empty list
 * reloads, and the converted state goes to both view model and binding.
 */
package net.privevo.reader.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import net.privevo.reader.adapter.toRequestState

internal fun FavoriteAuthorsFragment.applyLoadStates(loadStates: CombinedLoadStates) {
    binding.refresh.isRefreshing =
        loadStates.refresh is LoadState.Loading && adapter.itemCount != 0
    viewModel.requestState.value = loadStates.refresh.toRequestState()
    binding.requestState = loadStates.refresh.toRequestState()
    binding.list = viewModel.favoriteAuthors.value
}
