/*
 * Submits a page of books to the fragment's books adapter, then rebinds the fragment's view model.
 */
package net.privevo.reader.fragment

import androidx.paging.PagingData
import net.privevo.reader.data.model.Book

class InitBooksAdapterSubmitter(
    private val fragment: LibraryFragment
) {

    suspend fun submit(data: PagingData<Book>) {
        fragment.booksAdapter?.submitData(data)
        fragment.binding.viewModel = fragment.viewModel
    }
}
