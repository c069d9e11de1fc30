/*
 * Drives a dialog where the user picks one borrowed book to return, alongside a book named by
 * bookBorrowing. The repository's personal-list LiveData is mirrored into bookList. loadNextPage
 * and reload both do nothing while the shared requestState is pending. setSelected tracks the
 * single chosen book, and returnBook sends it with requestStateReturn.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState

class ReturnBookDialogViewModel(val repo: Repository): AbstractBookListViewModel() {
    
    var listId: String = ""
    var bookReturning = MutableLiveData<Book>()
    var bookBorrowing = MediatorLiveData<Book>()
    var previousPosition = MutableLiveData<Int>()
    /**
     * Obtained once with listId's value at construction, so assigning listId later changes only
     * loadNextPage's request.
     */
    val borrowedBooksList = repo.getPersonalListLiveData(listId)
    var requestStateReturn = MutableLiveData<RequestState>()
    var requestStateBorrow = MutableLiveData<RequestState>()

    init {
        reload()
    }

    override val bookList = MediatorLiveData<List<Book>>().apply {
        addSource(borrowedBooksList) {
            // A null list value makes bookList null rather than empty.
            value = it?.books
        }
    }

    fun coverPlaceholderColor(): Int {
        // Falls back to 0xFFFFFF when no book or cover image is set.
        return bookReturning.value?.coverImage?.placeholderColor ?: 0xFFFFFF
    }

    fun getPersonalLists(): MutableLiveData<List<Any>> {
        // Starts a refresh and then returns the repository's LiveData for the caller to observe.
        reload()
        return repo.getPersonalLists()
    }

    fun isBookBorrowed(): Boolean {
       val book = bookBorrowing.value ?: return false
       return repo.isBorrowed(book)
    }

    fun isChildModeOn() = PrivevoSettings.isChildModeOn()

    override fun loadNextPage() {
        val requestState = requestState.value
        if (requestState?.pending == true) return

        repo.getPersonalList(listId, borrowedBooksList, this.requestState, 50, 0)
    }

    fun onBookBorrowed() {
        repo.addBookToLocalBorrowedList(bookBorrowing.value)
    }

    fun reload() {
        val requestState = requestState.value
        if (requestState?.pending == true) return

        repo.updatePersonalLists(MutableLiveData())
    }

    fun returnBook() {
        // The book must be both present and marked isSelected.
        if(bookReturning.value == null || bookReturning.value?.isSelected != true) return

        val book = bookReturning.value ?: return
        repo.returnBook(book, requestStateReturn)
    }

    fun setBorrowedBook(bookId: String) {
        // Replaces the LiveData object, so observers attached to the old one never see this book;
        // observe after calling.
        bookBorrowing = repo.getBookLiveData(bookId)
    }

    fun setSelected(book: Book, position: Int) {
        // The previous book is cleared only when a different book is picked, so picking the same
        // book again keeps its flag; the new book's flag is not set here.
        if(book.id != bookReturning.value?.id) {
            bookReturning.value?.isSelected = false
        }
        bookReturning.value = book
        previousPosition.value = position
    }

    fun onDownloadProgress(progress: Float) {
    }

}
