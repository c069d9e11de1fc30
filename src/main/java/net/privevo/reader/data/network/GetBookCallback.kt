/*
 * Fetches a book's top details and applies them to the Book that ObjectPool yields for bookId. A
 * missing book in the response posts failed and leaves liveData untouched. Otherwise,
 * bookDetailsTopFragment is applied by Transform.update, and the result is posted to liveData
 * before success.
 */
package net.privevo.reader.data.network

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.ObjectPool
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.BookTopDetailsQuery

internal class GetBookCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val bookId: String,
    private val liveData: MutableLiveData<Book>,
) : ApolloCall.Callback<BookTopDetailsQuery.Data>() {

    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
        Log.e("GraphqlWebservice", exception.message.toString())
    }

    override fun onResponse(response: Response<BookTopDetailsQuery.Data>) {
        val book = response.data?.book()
        // Only a null book counts as failure; response errors are not checked separately.
        if (book == null) {
            requestState.postValue(RequestState.failed)
            return
        }
        val currentBook = (ObjectPool.getBookOrNew(bookId))
        // liveData receives whatever Transform.update returns, posted with postValue from the
        // callback thread.
        liveData.postValue(Transform.update(currentBook, book.fragments().bookDetailsTopFragment()))
        requestState.postValue(RequestState.success)
    }
}
