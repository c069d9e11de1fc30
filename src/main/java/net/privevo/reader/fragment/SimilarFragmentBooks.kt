/*
 * Feeds a page of books into the fragment's adapter, then rebinds the view model.
 */
package net.privevo.reader.fragment

import androidx.paging.PagingData
import net.privevo.reader.data.model.Book

internal suspend fun SimilarFragment.submitBooks(pagingData: PagingData<Book>) {
    adapter.submitData(pagingData)
    binding.viewModel = viewModel
}
