/*
 * Fetches a book's categories and applies them to the Book that ObjectPool yields for bookId. A
 * null book in the response posts failed without touching liveData. Otherwise,
 * bookDetailsCategoriesFragment is applied by Transform.update, the result is posted to liveData,
 * and then success is posted.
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
import net.privevo.reader.network.model.BookCategoriesQuery

internal class GetBookCategoriesCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val bookId: String,
    private val liveData: MutableLiveData<Book>,
) : ApolloCall.Callback<BookCategoriesQuery.Data>() {

    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
        Log.e("GraphqlWebservice", exception.message.toString())
    }

    override fun onResponse(response: Response<BookCategoriesQuery.Data>) {
        val book = response.data?.book()
        // Only a missing book is treated as failure; GraphQL errors alongside a present book still
        // lead to an update and success.
        if (book == null) {
            requestState.postValue(RequestState.failed)
            return
        }
        val currentBook = (ObjectPool.getBookOrNew(bookId))
        liveData.postValue(Transform.update(currentBook, book.fragments().bookDetailsCategoriesFragment()))
        requestState.postValue(RequestState.success)
    }
}
