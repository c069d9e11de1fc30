/*
 * Loads ratings and the user's own review for bookId and exposes comments as a paged stream. The
 * own review is fetched at construction only when bookId is non-empty. reloadReviews swaps
 * ownReview for the repository's LiveData before fetching into it. rate updates the local review
 * and sends the rating.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import net.privevo.reader.data.ObjectPool
import net.privevo.reader.data.model.Ratings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Review
import net.privevo.reader.data.repository.ReviewsRepository

/**
 * manages fetching the ratings, own review and comments for a book
 */
class ReviewsViewModel(val bookId: String,
                       val includeHeader: Boolean,
                       val repository: ReviewsRepository
) : ViewModel() {

    companion object{
        const val PAGE_SIZE = 30
    }

    val ratings = MutableLiveData<Ratings>()
    var ownReview = MutableLiveData<Review>()

    val offlineMode = repository.offlineMode

    private val requestStateMyReview = MutableLiveData<RequestState>()
    val requestStateRatings = MutableLiveData<RequestState>()
    val requestStateRate = MutableLiveData<RequestState>()

    /**
     * Built once; cachedIn shares the loaded pages among collectors for as long as viewModelScope
     * lives.
     */
    val comments = repository.getComments(bookId, PAGE_SIZE, includeHeader).cachedIn(viewModelScope)

    init {
        if (!bookId.isEmpty())
            repository.getMyReview(bookId, ownReview, requestStateMyReview)
    }

    /**
     * set the rating for the book; the locally kept review gets a rating of at least 1
     */
    fun rate(rating: Int) {
        val review = ownReview.value ?: ObjectPool.getReviewOrNew(bookId)
        // Only the local copy is clamped: rate(0) stores 1 here while the repository receives 0.
        review.rating = if (rating >= 1) rating else 1
        ownReview.value = review
        repository.setReview(bookId, rating, ownReview.value?.text, ownReview.value?.author, requestStateRate)
    }

    fun reloadReviews() {
        if (bookId.isEmpty()) return
        // Assigned before getMyReview so the fetch fills the new object; observers of the old
        // ownReview must re-observe.
        ownReview = repository.getReviewLiveData(bookId)
        repository.getRatings(bookId, ratings, requestStateRatings)
        repository.getMyReview(bookId, ownReview, requestStateMyReview)
    }
}
