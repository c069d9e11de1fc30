/*
 * Lets the user pick and submit a rating for one book. The init block asks the repository to fill
 * the own-review and book live data; setRating stores a clamped value, and save merges it into the
 * current review, or a pooled one, before sending it with a shared request state.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.ObjectPool
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.RequestState

class RatePopupViewModel(private val repo: Repository, val bookId: String) : ViewModel() {

    val ownReview = repo.getReviewLiveData(bookId)
    var editedRating: MutableLiveData<Int> = MutableLiveData()
    val requestStateSetRating = MutableLiveData<RequestState>()
    var book = repo.getBookLiveData(bookId)

    init {
        repo.getMyReview(bookId, ownReview)
        book = repo.getBookLiveData(bookId)
        repo.getBook(bookId, MutableLiveData(), book)
    }

    fun save() {
        val review = ownReview.value ?: ObjectPool.getReviewOrNew(bookId)
        review.rating = editedRating.value
        ownReview.value = review
        // The request goes out only when the merged review ends up with a rating, so if
        // editedRating was never set, nothing is sent.
        ownReview.value?.rating?.let { rating ->
            repo.setReview(bookId, rating, ownReview.value?.text, ownReview.value?.author, requestStateSetRating)
        }
    }

    fun setRating(rating: Int) {
        // Values below 1 are raised to 1, so 0 becomes 1 while 4 stays 4.
        editedRating.value = rating.coerceAtLeast(1)
    }
}
