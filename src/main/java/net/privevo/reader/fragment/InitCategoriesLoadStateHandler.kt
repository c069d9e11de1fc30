/*
 * Reflects the categories list's refresh state on the spinner, the request state and the content
 * flag.
 */
package net.privevo.reader.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.databinding.FragmentLibraryBinding

class InitCategoriesLoadStateHandler(
    private val binding: FragmentLibraryBinding,
    private val fragment: LibraryFragment
) {

    suspend fun handle(loadStates: CombinedLoadStates) {
        binding.refresh.isRefreshing =
            loadStates.refresh is LoadState.Loading && fragment.categoriesAdapter?.itemCount != 0
        fragment.viewModel.requestState.value = loadStates.refresh.toRequestState()
        binding.requestState = loadStates.refresh.toRequestState()
        // Elvis binds before the comparison, so a null adapter counts as 0 items and hasContent
        // becomes false.
        binding.hasContent = fragment.categoriesAdapter?.itemCount ?: 0 > 0
    }
}
