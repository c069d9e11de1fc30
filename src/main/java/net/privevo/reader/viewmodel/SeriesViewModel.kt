/*
 * Exposes one series and its books as LiveData, loaded through the repository. bookList mirrors
 * series, taking its books whenever series changes. Paging requests the whole collection again
 * from offset 0 with a larger count.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Collection
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.CorelibWebservice

class SeriesViewModel(
    var seriesId: String,
    private val repository: Repository,
    val corelibWebservice: CorelibWebservice
) : AbstractBookListViewModel() {

    val series = MutableLiveData<Collection>()
    val followRequestState = MutableLiveData<RequestState>()
    override val bookList = MediatorLiveData<List<Book>>()

    init {
        bookList.addSource(series) {
            // A null series or a null book list gives an empty list.
            bookList.value = series.value?.books ?: listOf()
        }

        // series was just created without a value, so the first page is always requested on
        // construction.
        if (series.value == null) loadNextPage() // initial load
    }

    fun clearNewBooksBadge() {
        repository.clearNewBooksCountForCollection(seriesId)
    }

    override fun loadNextPage() {
        if (skipDataRequest()) return

        // With 20 books loaded, this asks for 40; with none loaded, it asks for 20.
        repository.getCollection(
            seriesId,
            series,
            0,
            // the collection comes back whole from offset 0, so each page asks for one page more
            (series.value?.books?.size ?: 0) + LIST_PAGE_SIZE,
            requestState
        )
    }

    fun refreshPage() {
        // clear current content
        series.value?.books = listOf()
        // Changing the books field does not notify series observers, so bookList is cleared
        // directly.
        bookList.value = listOf()
        // Reset so that skipDataRequest lets loadNextPage run.
        lastListEvent.value = ListEvent(false)

        loadNextPage()
    }

    fun toggleFollow() {
        repository.toggleCollectionFollowed(series, followRequestState)
    }

    companion object {
        const val LIST_PAGE_SIZE = 20
    }
}
