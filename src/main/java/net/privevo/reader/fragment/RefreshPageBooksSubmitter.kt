/*
 * Submits a page of books to the fragment's books adapter, then sets the fragment's view model on
 * the binding passed in.
 */
package net.privevo.reader.fragment

import androidx.paging.PagingData
import net.privevo.reader.data.model.Book
import net.privevo.reader.databinding.FragmentLibraryBinding

class RefreshPageBooksSubmitter(
    private val fragment: LibraryFragment,
    private val binding: FragmentLibraryBinding
) {

    suspend fun submit(data: PagingData<Book>) {
        fragment.booksAdapter?.submitData(data)
        binding.viewModel = fragment.viewModel
    }
}
