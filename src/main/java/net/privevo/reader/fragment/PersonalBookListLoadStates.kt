/*
 * Copies the paging refresh state onto the personal list layout.
 */
package net.privevo.reader.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.databinding.FragmentPersonalListBinding

internal suspend fun PersonalBookListFragment.showRefreshState(
    binding: FragmentPersonalListBinding,
    states: CombinedLoadStates
) {
    // The pull-to-refresh spinner shows only while a refresh loads over items already in the list.
    // A first load into an empty list leaves the spinner off and shows only the request state.
    binding.refresh.isRefreshing = states.refresh is LoadState.Loading && adapter.itemCount != 0
    binding.requestState = states.refresh.toRequestState()
}
