/*
 * Base for book list screens: subclasses supply the list and page loading, while the shared
 * request state and last list event decide whether a new request is skipped.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.data.model.RequestState

abstract class AbstractBookListViewModel : ViewModel() {

    abstract val bookList: MutableLiveData<List<Book>>

    val requestState = MutableLiveData<RequestState>()
    val lastListEvent = MutableLiveData<ListEvent>()

    abstract fun loadNextPage()
    open fun filter(bookId: String) { }

    fun skipDataRequest(): Boolean {
        // A null state or event counts as false, so the first load goes ahead.
        return requestState.value?.pending == true || lastListEvent.value?.isFullyLoaded == true
    }
}
