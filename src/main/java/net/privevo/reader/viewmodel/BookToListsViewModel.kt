/*
 * Tracks which personal lists contain the current book: setting bookId loads the list memberships,
 * and borrow or return events flip the "BORROWED" entry in place and then raise
 * borrowedBookChanged.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.BookPersonalList
import net.privevo.reader.data.model.RequestState

class BookToListsViewModel(private val catalogRepository: Repository) : ViewModel() {
    var bookId: String? = null
        set(value) {
            // Setting the same id again does nothing; null is stored but triggers no load.
            if (value == bookId) return
            field = value
            if(value == null) return
            reload()
        }
    val bookInLists = MutableLiveData<List<BookPersonalList>>()
    val borrowedBookChanged = MutableLiveData<Boolean>()
    val addListClicked = MutableLiveData<Boolean>()
    val requestState = MutableLiveData<RequestState>()


    fun reload() {
        catalogRepository.getBookInLists(bookId ?: return, bookInLists)
    }

    fun onDownloadProgress(progress: Float) {

    }

    fun onBookBorrowed() {
        // Requires a loaded list with identifier "BORROWED". The flag is changed inside the
        // existing object, so bookInLists emits nothing, and borrowedBookChanged is what tells
        // observers.
        bookInLists.value?.firstOrNull { it.listIdentifier == "BORROWED" }!!.containsSelectedBook = true
        borrowedBookChanged.value = true
    }

    fun onBookReturned() {
        bookInLists.value?.firstOrNull { it.listIdentifier == "BORROWED" }!!.containsSelectedBook = false
        borrowedBookChanged.value = true
    }

}
