/*
 * Refreshes a Book's tracks from a tracks query. Unlike the description and short-info callbacks,
 * it hands the whole book object, not a fragment, to Transform.update along with the book
 * ObjectPool returns for bookId. It then posts the result and a success state.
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
import net.privevo.reader.network.model.BookTracksQuery

class BookTracksCallback(private val requestState: MutableLiveData<RequestState>, private val bookId: String, private val liveData: MutableLiveData<Book>) : ApolloCall.Callback<BookTracksQuery.Data>() {
    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
        Log.e("GraphqlWebservice", exception.message.toString())
    }

    override fun onResponse(response: Response<BookTracksQuery.Data>) {
        val book = response.data?.book()
        if (book == null) {
            // No book in the reply means failed without a message, and liveData keeps its old
            // value.
            requestState.postValue(RequestState.failed)
            return
        }
        val res = Transform.update(ObjectPool.getBookOrNew(bookId), book)
        liveData.postValue(res)
        requestState.postValue(RequestState.success)
    }
}
