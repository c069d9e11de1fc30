/*
 * Feeds a stream of book pages into the fragment's adapter, then binds the view model to the
 * layout.
 */
package net.privevo.reader.fragment

import androidx.paging.PagingData

import net.privevo.reader.data.model.Book

private suspend fun PersonalBookListFragment.submitBookPages(pagingData: PagingData<Book>) {
    adapter.submitData(lifecycle, pagingData)
    binding.viewModel = viewModel
}
