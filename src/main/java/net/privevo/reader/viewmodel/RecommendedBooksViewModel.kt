/*
 * Shows recommended books in the shared book-list screen. The repository fills
 * recommendedBookList, and a mediator copies its books into bookList. The first page is requested
 * as soon as the view model is built.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.RecommendedBookList

class RecommendedBooksViewModel(
    private val bookCatalogRepository: Repository
) : AbstractBookListViewModel() {

    override val bookList: MediatorLiveData<List<Book>> = MediatorLiveData()
    val recommendedBookList = MutableLiveData<RecommendedBookList>()
    val category: MutableLiveData<Category> = MutableLiveData()

    init {
        bookList.addSource(recommendedBookList) {
            // If the value is null, this publishes an empty list, so bookList never holds null
            // once the source has emitted.
            bookList.value = recommendedBookList.value?.books ?: emptyList()
        }
        loadNextPage()
    }

    override fun loadNextPage() {
        // skipDataRequest decides whether to request; the repository call passes null where a book
        // id could go.
        if (skipDataRequest()) return
        bookCatalogRepository.getRecommendedBooks(null, recommendedBookList, requestState)
    }
}
