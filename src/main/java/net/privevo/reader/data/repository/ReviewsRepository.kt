/*
 * Wraps Repository for the review screens. Most calls forward their arguments unchanged.
 * getRatings adds the fixed arguments 0 and 1, getReviewLiveData reads from ObjectPool rather than
 * Repository, and getComments wraps a paging source in a Flow.
 */
package net.privevo.reader.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.privevo.reader.data.ObjectPool
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.Ratings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.Review

class ReviewsRepository(private val repository: Repository) {

    /**
     * The default requestState is a fresh MutableLiveData that no other code holds, so callers who
     * omit it cannot observe the request's progress.
     */
    fun getMyReview(bookId: String,
                    livedata: MutableLiveData<Review>,
                    requestState: MutableLiveData<RequestState> = MutableLiveData()) =
            repository.getMyReview(bookId, livedata, requestState)

    fun getRatings(bookId: String,
                   livedata: MutableLiveData<Ratings>,
                   requestState: MutableLiveData<RequestState> = MutableLiveData()) =
            repository.getRatings(bookId, livedata, requestState, 0, 1)

    fun setNickname(author: String) =
            repository.setNickname(author)

    fun setReview(bookId: String, rating: Int, title: String?, text: String?, requestState: MutableLiveData<RequestState>) =
            repository.setReview(bookId, rating, title, text, requestState)

    fun getReviewLiveData(bookId : String) = ObjectPool.getMyReview(bookId)

    /**
     * The factory lambda builds a new ReviewsPagingSource for each paging generation, so every
     * refresh or invalidation starts from a fresh source.
     */
    fun getComments(id: String, pageSize: Int, includeHeader: Boolean): Flow<PagingData<Review>> {
        return Pager(PagingConfig(pageSize = pageSize),
                pagingSourceFactory = { ReviewsPagingSource(repository, id, includeHeader) }).flow
    }

    /**
     * This is the same instance Repository holds, so a value set through either reference is seen
     * by both.
     */
    val offlineMode: MutableLiveData<Boolean> = repository.offlineMode
}
