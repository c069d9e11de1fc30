/*
 * Updates a Book from the reply to a short-info query. Transform.update merges
 * bookDetailsShortInfoFragment into the book that ObjectPool returns for bookId, and the result is
 * posted to liveData. requestState ends as failed or success.
 */
package net.privevo.reader.data.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.data.ObjectPool
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.BookShortInfoQuery

class BookShortInfoCallback(private val requestState: MutableLiveData<RequestState>, private val bookId: String, private val liveData: MutableLiveData<Book>) : ApolloCall.Callback<BookShortInfoQuery.Data>() {
    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
        Log.e("GraphqlWebservice", exception.message.toString())
    }

    override fun onResponse(response: Response<BookShortInfoQuery.Data>) {
        val bookData = response.data?.book()
        if (bookData == null) {
            // A reply with no book data counts as failed, with no message, and the pooled book is
            // not touched.
            requestState.postValue(RequestState.failed)
            return
        }
        val book = ObjectPool.getBookOrNew(bookId)
        val updatedBook = Transform.update(book, bookData.fragments().bookDetailsShortInfoFragment())
        liveData.postValue(updatedBook)
        // Success is posted after the book, so the book update is queued first.
        requestState.postValue(RequestState.success)
    }
}
