/*
 * Turns a SimilarBooksQuery answer into SimilarBooks for bookId and posts the result to liveData,
 * followed by a success state. A transport failure instead posts a failed state with the exception
 * message.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SimilarBooks
import net.privevo.reader.network.model.SimilarBooksQuery

class SimilarBooksCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val bookId: String,
    private val liveData: MutableLiveData<SimilarBooks>
) : ApolloCall.Callback<SimilarBooksQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<SimilarBooksQuery.Data>) {

        // The whole data object, possibly null, goes to the transform, and success is posted on
        // every response, with or without GraphQL errors.
        val similarBooks = Transform.getSimilarBooks(response.data, bookId)
        liveData.postValue(similarBooks)
        requestState.postValue(RequestState.success)
    }
}
