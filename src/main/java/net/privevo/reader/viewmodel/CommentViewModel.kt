/*
 * Holds the state of a review editor for one book. Setting bookId loads the user's existing review
 * and the book, the set methods collect edits, and saveReview merges the edits over the stored
 * review and sends them to the repository. Edited values take priority, and any field left
 * unedited falls back to the stored review or the user's nickname.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.privevo.reader.data.ObjectPool
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Review
import net.privevo.reader.data.model.User
import java.util.Date

class CommentViewModel(private val repo: Repository) : ViewModel() {

    var ownReview = MutableLiveData<Review>()
    lateinit var book: MediatorLiveData<Book>
    val user = repo.getUserLiveData()
    var editedRating = MutableLiveData<Int>()
    var editedComment = MutableLiveData<String>()
    var editedAuthor = MutableLiveData<String>()
    val saveRequestState = MutableLiveData<RequestState>()
    /**
     * Setting bookId replaces the ownReview object with the repository's LiveData, so observers
     * should attach after it is set. A null ID clears the review and leaves book as it was, which
     * is uninitialized if it was never set.
     */
    var bookId: String? = null
        set(value) {
            //check if its new value
            if (value == field)
                return
            field = value
            if (field == null) {
                ownReview.value = null
            } else {
                val reviewLiveData = repo.getReviewLiveData(field!!)
                ownReview = reviewLiveData
                repo.getMyReview(value!!, reviewLiveData)
            }
            book = repo.getBookLiveData(field ?: return)
            repo.getBook(field ?: return, MutableLiveData(), book)
        }
    var noRatingError = MutableLiveData<Boolean>()

    fun emptyComment() {
        editedComment.value = ""
    }

    fun saveReview() {
        if (!validate()) {
            return
        }
        // Once validate passes, the rating comes from the edit or from the stored review; for
        // example, with no edit and a stored rating of 4, it saves 4.
        val rating = editedRating.value ?: ownReview.value?.rating ?: return
        val comment = editedComment.value ?: ownReview.value?.text
        val author = editedAuthor.value ?: user.value?.nickname
        // Creates a review object when the user had none, so the field writes below have a target.
        if (ownReview.value == null) {
            ownReview.value = ObjectPool.getReviewOrNew(bookId.toString())
        }
        ownReview.value?.text = comment
        ownReview.value?.rating = rating
        ownReview.value?.author = author
        ownReview.value?.date = Date()
        // Mutating the Review in place does not notify observers; reassigning the value does.
        ownReview.value = ownReview.value //update live data
        repo.setReview(bookId ?: return, rating, comment, author, saveRequestState)
        // The nickname is updated only when the chosen author differs from the current one, for
        // example after editing the author field to a new name.
        author?.let {
            if (it != user.value?.nickname) {
                repo.setNickname(it)
            }
        }
    }

    fun setAuthorName(name: String) {
        editedAuthor.value = name
    }

    fun setRating(i: Int) {
        var rating = i
        // Values below 1 are raised to 1, so 0 or -3 become 1; there is no upper bound here.
        if (rating < 1) {
            rating = 1
        }
        noRatingError.value = false
        editedRating.value = rating
    }

    fun setReviewComment(comment: String) {
        editedComment.value = comment
    }

    fun validate(): Boolean {
        // Fails only when neither a stored nor an edited rating exists, and it raises
        // noRatingError for the UI; setRating clears it again.
        if (ownReview.value?.rating == null && editedRating.value == null) {
            noRatingError.value = true
            return false
        }
        return true
    }
}
