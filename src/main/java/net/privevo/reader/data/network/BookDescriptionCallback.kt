/*
 * Turns the reply to a book-description query into an updated Book. The description fragment is
 * merged by Transform.update into the book that ObjectPool returns for bookId, and the result is
 * posted to liveData. requestState ends as failed or success, and postValue delivers both updates
 * on the main thread whichever thread Apollo calls back on.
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
import net.privevo.reader.network.model.BookDescriptionQuery

class BookDescriptionCallback(private val requestState: MutableLiveData<RequestState>, private val bookId: String, private val liveData: MutableLiveData<Book>) : ApolloCall.Callback<BookDescriptionQuery.Data>() {
    override fun onFailure(exception: ApolloException) {
        // Transport or parse errors carry the exception message into the failed state, and the
        // book LiveData keeps its old value.
        requestState.postValue(RequestState.failed(exception.message))
        Log.e("GraphqlWebservice", exception.message.toString())
    }

    override fun onResponse(response: Response<BookDescriptionQuery.Data>) {
        val bookData = response.data?.book()
        if (bookData == null) {
            requestState.postValue(RequestState.failed)
            return
        }
        val book = ObjectPool.getBookOrNew(bookId)
        val updatedBook = Transform.update(book, bookData.fragments().bookDetailsDescriptionFragment())
        liveData.postValue(updatedBook)
        requestState.postValue(RequestState.success)
    }
}
