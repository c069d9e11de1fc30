/*
 * Runs a book search for one query and media type as a paged list. The flow is built from the
 * repository when the model is created. reloadDataSource rebuilds it after emptying the books of
 * the current searchResult.
 */
package net.privevo.reader.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.data.model.SearchResult
import net.privevo.reader.data.repository.SearchBooksRepository

class SearchBookListViewModel(
	val query: String,
	private val mediaType: Int = -1,
	val repository: SearchBooksRepository,
) : BasePagingBookListViewModel() {

	val searchResult = MutableLiveData<SearchResult>()
	/**
	 * Holds the list's scroll position for the view; the model only stores it.
	 */
	var scrollState: Parcelable? = null

	override var pagingBookList: Flow<PagingData<Book>>? = initializePagingList(
		repository.getSearchBooksList(
			query,
			LIST_PAGE_SIZE,
			mediaType,
			booksCountLiveData
		)
	)

	private fun reloadBooks() {
		pagingBookList = null
		pagingBookList = initializePagingList(
			repository.getSearchBooksList(
				query,
				LIST_PAGE_SIZE,
				mediaType,
				booksCountLiveData
			)
		)
	}

	override fun onBookListEvent(event: PagingListEvent) {
		// Only Remove changes the list here; inserts and edits are ignored.
		when (event) {
			is PagingListEvent.InsertItemHeader,
			is PagingListEvent.InsertItemFooter,
			is PagingListEvent.Edit -> {
				//no-op
			}

			is PagingListEvent.Remove -> {
				removeListItem(event)
			}
		}
	}

	fun reloadDataSource() {
		// Empties the books inside the existing SearchResult and assigns the same object back so
		// observers are notified; with no result set, null is assigned again.
		searchResult.value = searchResult.value?.apply {
			this.books = emptyList()
		}
		reloadBooks()
	}

	companion object {
		const val LIST_PAGE_SIZE = 20
	}
}
