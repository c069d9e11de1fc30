/*
 * Loads a book snapshot into the adapter, then rebinds the view model.
 */
package net.privevo.reader.fragment

import androidx.paging.PagingData
import net.privevo.reader.data.model.Book
import net.privevo.reader.databinding.FragmentVerticalListBinding

internal suspend fun VerticalGenListFragment.collectPagingBooks(binding: FragmentVerticalListBinding, pagingData: PagingData<Book>) {
	// This call suspends until the snapshot is replaced, so the rebinding below waits until then.
	adapter.submitData(pagingData)
	binding.viewModel = viewModel
}
