/*
 * Gathers the data shown for one book: the user's own review, the book itself and recommendations
 * based on it. The review and book LiveData come from the repository, and init starts all three
 * loads when the view model is built.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RecommendedBookList
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Review

class ReengagementViewModel(val bookId: String, repo: Repository) : ViewModel() {
    var ownReview: MutableLiveData<Review> = repo.getReviewLiveData(bookId)
    val book: MediatorLiveData<Book> = repo.getBookLiveData(bookId)
    val recommendedBooks : MutableLiveData<RecommendedBookList> = MutableLiveData()
    val recommendedBooksRequestState : MutableLiveData<RequestState> = MutableLiveData()

    init {
        repo.getMyReview(bookId, ownReview)
        // The second argument is a new LiveData that nothing here keeps or observes; results reach
        // the view through book.
        repo.getBook(bookId, MutableLiveData(), book)
        repo.getRecommendedBooks(bookId, recommendedBooks, recommendedBooksRequestState)
    }
}
