package net.privevo.reader.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.databinding.FragmentVerticalListBinding

/**
 * Updates the fragment's elements from the adapter's load states.
 */
internal suspend fun VerticalGenListFragment.handleLoadStates(binding: FragmentVerticalListBinding, loadStates: CombinedLoadStates) {
	// refresh
	binding.refresh.isRefreshing = loadStates.refresh is LoadState.Loading && adapter.itemCount != 0
	// Only the refresh state drives requestState; append and prepend states are ignored here.
	binding.requestState = loadStates.refresh.toRequestState()
	// The title becomes null while no generated list is loaded.
	activity?.title = viewModel.generatedBookList.value?.title
	// change UI elements according to items in list
	binding.hasContent = adapter.itemCount > 0

	binding.viewModel = viewModel
}
