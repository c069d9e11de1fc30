/*
 * Backs a book details screen: creating it asks the repository to load the book, a page of similar
 * books, the user's own review and the ratings, each into a LiveData paired with a request-state
 * LiveData. Display helpers read the current book value and fall back to empty text, zero or false
 * while it is null. Toggle methods send the flipped flag to the repository and then write it onto
 * the cached book.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date
import net.privevo.reader.transform.StringFormatter
import net.privevo.core.bridge.Core
import net.privevo.reader.data.ObjectPool
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.Ratings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Review
import net.privevo.reader.data.model.SimilarBooks
import net.privevo.reader.data.model.User
import net.privevo.reader.data.network.CorelibWebservice

class BookInfoViewModel(
    val bookId: String,
    val repo: Repository,
    val corelibWebservice: CorelibWebservice,
    val listId: String = ""
) : ViewModel() {

    /**
     * Helpers below read this value at call time, so they reflect whatever the repository has
     * stored so far.
     */
    val book: MediatorLiveData<Book> = repo.getBookLiveData(bookId)
    val similarBooks = MutableLiveData<List<Book>>(emptyList())
    val offlineMode = repo.offlineMode
    val ownReview: MutableLiveData<Review> = repo.getReviewLiveData(bookId)
    val ratings = MutableLiveData<Ratings>()
    /**
     * Whole-number percentage, starting at 0 and updated only by onDownloadProgress.
     */
    val downloadProgressListener = MutableLiveData<Int>().apply { value = 0 }

    // Request state live data
    val requestStateBook = MutableLiveData<RequestState>()
    val requestStateSimilarBooks = MutableLiveData<RequestState>()
    val requestStateMyReview = MutableLiveData<RequestState>()
    val requestStateRatings = MutableLiveData<RequestState>()
    val requestStateRate = MutableLiveData<RequestState>()

    /**
     * Kotlin initializes properties in declaration order, so this block must stay below the
     * request-state fields that refreshPage reads.
     */
    init {
        refreshPage()
    }

    companion object {
        const val maxVisibleCategoriesCount = 4
    }

    fun visibleCategories(): List<Category> = book.value?.categories?.take(maxVisibleCategoriesCount) ?: emptyList()

    /**
     * Example: 5 categories gives compareTo 1, so true; exactly 4 gives 0, so false; a null book
     * or category list gives false.
     */
    fun displayShowAllCategoriesButton() =
        book.value?.categories?.size?.compareTo(maxVisibleCategoriesCount)?.let { it > 0 } ?: false

    fun aboutBookAndAuthorHtml(): String {
        val about = book.value?.about ?: ""
        // A null or blank bio returns only the about text; otherwise the two are joined by two
        // line breaks.
        book.value?.bio?.takeIf { it.isNotBlank() } ?: return about
        return "$about</br></br>${book.value?.bio}"
    }

    fun retryLoad() {
        repo.getBook(bookId, requestStateBook, book)
    }

    fun refreshPage() {
        // Each request is skipped while its state reports pending, so repeated refreshes do not
        // start duplicates; a null state, meaning never requested, counts as not pending.
        if (requestStateBook.value?.pending != true)
            repo.getBook(bookId, requestStateBook, book)
        if (requestStateSimilarBooks.value?.pending != true)
            // The books list of each emitted SimilarBooks is copied into similarBooks by an
            // observer registered for the lifetime of the process.
            repo.getSimilarBooks(
                bookId,
                MutableLiveData<SimilarBooks>().apply { observeForever { similarBooks.value = it.books } },
                requestStateSimilarBooks,
                SimilarViewModel.LIST_PAGE_SIZE,
                0
            )
        if (requestStateMyReview.value?.pending != true)
            repo.getMyReview(bookId, ownReview, requestStateMyReview)
        if (requestStateRatings.value?.pending != true)
            repo.getRatings(bookId, ratings, requestStateRatings, 0, 1)
    }

    fun coverPlaceholderColor(): Int = book.value?.coverImage?.placeholderColor ?: 0xFFFFFF

    fun getAuthorsString(): String? {
        val authorsList = book.value?.authors ?: return null
        return authorsList.joinToString(" • ") { it.name.orEmpty() }
    }

    fun getPublishingYearString(): String {
        // Calling toString on a nullable gives the text "null" when the book or year is missing.
        return book.value?.publishingYear.toString()
    }

    /**
     * Example: a fraction of 0.425 becomes 42, because toInt truncates; a missing progress value
     * gives 0.
     */
    fun getReadingProgress() = book.value?.let {
        ((it.readingProgress?.progressPercentage ?: 0.0) * 100).toInt()
    } ?: 0

    fun getPrintedPagesString(): String {
        return book.value?.printedPagesCount.toString()
    }

    fun getRatingCount(): Int = book.value?.ratingCount ?: 0

    fun getLanguages(): String {
        val languages = book.value?.language ?: return ""
        return languages.joinToString(", ") { StringFormatter.language(it) }
    }

    fun displaySeriesIndex(): Boolean {
        // False when the book or its series index is null.
        return book.value?.seriesIndex?.toString().isNullOrEmpty().not()
    }

    /**
     * The cached object is changed in place without setting a new value, so observers of book are
     * not notified; the repository's request state is discarded.
     */
    fun toggleMark() {
        book.value?.let {
            val marked = !it.isMarked
            repo.setBookAsMarked(listId, bookId, marked, MutableLiveData())
            book.value?.isMarked = marked
        }
    }

    fun toggleMarkAsRead() {
        book.value?.let {
            val read = !it.isRead
            repo.setBookAsRead(listId, bookId, read, MutableLiveData())
            book.value?.isRead = read
        }
    }

    fun toggleMarkAsUninteresting() {
        book.value?.let {
            val notInteresting = !it.isNotInteresting
            repo.setBookAsUninteresting(listId, bookId, notInteresting, MutableLiveData())
            book.value?.isNotInteresting = notInteresting
        }
    }

    fun isAvailableOffline(): Boolean {
        // Only a progress of exactly 1.0f counts as available offline.
        if (book.value?.downloadProgress == 1.0f) {
            return true
        }
        return false
    }

    fun isUserPremium() = repo.getUserLiveData().value?.isSubscriber ?: false

    fun isBorrowed() = book.value?.let { repo.isBorrowed(it) } ?: false

    fun toggleBorrow() {
        book.value?.let {
            if (isAvailableOffline()) {
                repo.returnBook(it, MutableLiveData())
            } else {
                repo.borrowBook(it.id, MutableLiveData())
            }
        }
    }

    fun isInErrorState(): Boolean {
        // True only after a request has finished without success; a null state gives false.
        return requestStateBook.value?.pending == false && requestStateBook.value?.successful == false
    }

    fun isInLoadingState(): Boolean {
        return requestStateBook.value == RequestState.pending && book.value?.title == null
    }

    fun isWithdrawn(): Boolean {
        if (book.value?.softWithdrawDate != null || book.value?.hardWithdrawDate != null) {
            // The server time is multiplied by 1000 because Date expects milliseconds.
            val currentDateTime = Date(Core.getApproximatedServerTimeUTC() * 1_000)

            // Either date lying strictly before the current server time marks the book as
            // withdrawn.
            if (book.value?.softWithdrawDate?.before(currentDateTime) == true) {
                return true
            } else if (book.value?.hardWithdrawDate?.before(currentDateTime) == true) {
                return true
            }
        }
        return false
    }

    fun onDownloadProgress(value: Float) {
        book.value?.downloadProgress = value
        // Example: 0.5f becomes 50.
        downloadProgressListener.value = (value * 100).toInt()
    }

    fun isDescriptionLoaded() = book.value?.about.isNullOrEmpty().not() || book.value?.bio.isNullOrEmpty().not()

    fun rate(rating: Int) {
        // Reuses the loaded review; otherwise takes one from ObjectPool for this book.
        val review = if (ownReview.value == null) {
            ObjectPool.getReviewOrNew(bookId)
        } else {
            ownReview.value
        }
        // A rating below 1 is stored on the local review as 1; for example, 0 becomes 1.
        review?.rating = if (rating < 1) {
            1
        } else {
            rating
        }
        // Setting the value notifies observers before the request is sent.
        ownReview.value = review
        repo.setReview(
            bookId,
            rating,
            ownReview.value?.text,
            ownReview.value?.author,
            requestStateRate
        )
    }

    fun onBookBorrowed() {}
}
