/*
 * Holds the state behind a bottom sheet menu for one book shown inside one list. Each toggle sends
 * the new flag to the repository with its own request state and then re-emits the mutated book so
 * the menu redraws. When the list type names a personal list, the list itself is loaded too.
 * reloadBooks signals a list reload only when no removal or toggle request is still pending.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.RequestState

class BottomSheetBookMenuViewModel(
    val bookId: String,
    val listId: String,
    val listType: String = "",
    private val repo: Repository
) : ViewModel() {

    val book: MediatorLiveData<Book> = repo.getBookLiveData(bookId)
    val requestStateMarked = MutableLiveData<RequestState>()
    val requestStateRead = MutableLiveData<RequestState>()
    val requestStateInteresting = MutableLiveData<RequestState>()
    val requestState = MutableLiveData<RequestState>()
    val requestStateReloadList = MutableLiveData<RequestState>()
    val requestStateBorrow = MutableLiveData<RequestState>()
    val requestStateReturn = MutableLiveData<RequestState>()
    /**
     * Fixed in init from listType; an empty or unknown type leaves it false.
     */
    var fromMyList: Boolean
    /**
     * Stays an empty LiveData unless the list is personal, in which case init replaces it with the
     * repository's list, so observers must subscribe after construction.
     */
    var personalBookList: MutableLiveData<PersonalList> = MutableLiveData()

    init {
        fromMyList = isPersonalList(listType)
        if (fromMyList) {
            personalBookList = repo.getPersonalListLiveData(listId)
        }
    }

    /**
     * Exact, case-sensitive match against seven list type names.
     */
    private fun isPersonalList(listType: String): Boolean {
        return listType == "MARKED"
                || listType == "READ"
                || listType == "UNINTERESTING"
                || listType == "FAVOURITE"
                || listType == "CUSTOM"
                || listType == "RETURNED"
                || listType == "LAST_OPENED"
    }

    val isBorrowed: Boolean
        get() {
            val bookValue = book.value ?: return false
            return repo.isBorrowed(bookValue)
        }

    fun onBorrowed() {
        // Re-emits the same book so borrowed state is re-read; postValue delivers the borrow
        // success on the main thread later, after this re-emission.
        book.value = book.value
        requestStateBorrow.postValue(RequestState.success)
    }

    /**
     * Any pending removal, mark, read or interest request blocks the reload signal; the reload
     * flag passed in is not read.
     */
    fun reloadBooks(reload: Boolean) {
        if (requestState.value?.pending == true) {
            return
        }
        if (requestStateMarked.value?.pending == true) {
            return
        }
        if (requestStateInteresting.value?.pending == true) {
            return
        }
        if (requestStateRead.value?.pending == true) {
            return
        }
        requestStateReloadList.value = RequestState(false, true, "")
    }

    fun removeFromList() {
        repo.removeBookFromList(bookId, listId, requestState)
    }

    fun returnBook() {
        val bookValue = book.value ?: return
        if (isBorrowed) {
            repo.returnBook(bookValue, requestStateReturn)
        }
    }

    fun toggleMark() {
        // Updates the repository and the local copy together, then reassigns the value so
        // observers see the flipped flag without waiting for a reload.
        book.value?.let {
            val newValue = !it.isMarked
            repo.setBookAsMarked(listId, bookId, newValue, requestStateMarked)
            book.value?.isMarked = newValue
            book.value = book.value
        }
    }

    fun toggleMarkAsRead() {
        book.value?.let {
            val newValue = !it.isRead
            repo.setBookAsRead(listId, bookId, newValue, requestStateRead)
            book.value?.isRead = newValue
            book.value = book.value
        }
    }

    fun toggleMarkAsUninteresting() {
        book.value?.let {
            val newValue = !it.isNotInteresting
            repo.setBookAsUninteresting(listId, bookId, newValue, requestStateInteresting)
            book.value?.isNotInteresting = newValue
            book.value = book.value
        }
    }
}
