/*
 * Supplies the title for an authors bottom sheet: with a non-empty bookId it observes the
 * repository's book LiveData; otherwise it loads the series collection and reads the title from
 * there.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Collection

class BottomSheetAuthorsMenuViewModel(
    val bookId: String,
    val seriesId: String,
    repo: Repository,
) : ViewModel() {

    var book = MediatorLiveData<Book>()
    val collection = MutableLiveData<Collection>()

    init {
        if (bookId != "") {
            // The repository's LiveData replaces the initial instance, which is why book is a var.
            book = repo.getBookLiveData(bookId)
        } else {
            repo.getCollection(seriesId, collection, 0, 1, MutableLiveData())
        }
    }

    fun getTitle(): String {
        // Uses the same bookId test as init to choose the source.
        return if (bookId != "") book.value?.title.toString() else collection.value?.title.toString()
    }
}
