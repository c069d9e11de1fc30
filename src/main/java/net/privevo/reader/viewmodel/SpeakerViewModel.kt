/*
 * Shows one speaker's books as a paged list, handing speaker, requestState and both count LiveData
 * to the repository with each request. refreshAndSync starts a sync, empties the speaker's books,
 * then builds a new flow.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Speaker
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.repository.SpeakerRepository

class SpeakerViewModel(
	val speakerId: String,
	private val repository: SpeakerRepository,
	val corelibWebservice: CorelibWebservice
) : BasePagingBookListViewModel() {
	val speaker = MutableLiveData<Speaker>()

	/**
	 * Both flow builds read sorting.value at that moment and pass an empty string when it holds no
	 * value.
	 */
	var sorting: LiveData<String> = repository.sorting

	override var pagingBookList: Flow<PagingData<Book>>? = initializePagingList(
		repository.getSpeakerBooks(
			speakerId,
			LIST_PAGE_SIZE,
			speaker,
			sorting.value ?: "",
			requestState,
			booksCountLiveData,
			newBooksCountLiveData,
		)
	)

	private fun reloadPagingBooks(){
		pagingBookList = null
		pagingBookList = initializePagingList(
			repository.getSpeakerBooks(
				speakerId,
				LIST_PAGE_SIZE,
				speaker,
				sorting.value ?: "",
				requestState,
				booksCountLiveData,
				newBooksCountLiveData,
			)
		)
	}

	fun refreshAndSync() {
		corelibWebservice.sync(true, true)
		// The same instance is reassigned so observers see the emptied book list.
		speaker.value = speaker.value?.apply {
			this.books = emptyList()
		}
		reloadPagingBooks()
	}

	companion object {
		const val LIST_PAGE_SIZE = 20
	}
}
