package net.privevo.reader.fragment

import androidx.paging.PagingData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.databinding.FragmentVerticalListBinding

/**
 * Clears the current list, then collects the paging book list into the adapter.
 */
internal suspend fun VerticalGenListFragment.loadPagingBookList(binding: FragmentVerticalListBinding) {
	// Drop the old items first so the previous list is not shown with the new one.
	if (adapter.itemCount > 0) {
		adapter.submitData(PagingData.empty())
	}
	delay(100)
	// If pagingBookList is null nothing is collected and the list stays empty.
	viewModel.pagingBookList?.collectLatest { pagingData ->
		adapter.submitData(pagingData)
		binding.viewModel = viewModel
	}
}
