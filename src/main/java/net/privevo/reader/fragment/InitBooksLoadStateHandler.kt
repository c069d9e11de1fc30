/*
 * Reflects the books list's refresh state on the library screen: the spinner, the request state in
 * both view model and binding, and whether content exists.
 */
package net.privevo.reader.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import net.privevo.reader.adapter.toRequestState
import net.privevo.reader.databinding.FragmentLibraryBinding

class InitBooksLoadStateHandler(
    private val binding: FragmentLibraryBinding,
    private val fragment: LibraryFragment
) {

    suspend fun handle(loadStates: CombinedLoadStates) {
        // A missing adapter yields null, which is not 0, so loading then still shows the spinner.
        binding.refresh.isRefreshing =
            loadStates.refresh is LoadState.Loading && fragment.booksAdapter?.itemCount != 0
        fragment.viewModel.requestState.value = loadStates.refresh.toRequestState()
        binding.requestState = loadStates.refresh.toRequestState()
        binding.hasContent = fragment.booksAdapter?.itemCount ?: 0 > 0
    }
}
