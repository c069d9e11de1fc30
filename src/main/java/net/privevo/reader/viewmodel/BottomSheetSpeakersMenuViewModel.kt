/*
 * Holds a book's LiveData for the speakers menu and derives its title. An empty book id keeps an
 * unfed MediatorLiveData and an empty title.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book

class BottomSheetSpeakersMenuViewModel(val bookId: String, repo: Repository) : ViewModel() {
    var book = MediatorLiveData<Book>()

    init {
        if (bookId != "") {
            book = repo.getBookLiveData(bookId)
        }
    }

    fun getTitle() =
        if (bookId != "") {
            // Yields the text "null" until the book has loaded.
            book.value?.title.toString()
        } else {
            ""
        }
}
