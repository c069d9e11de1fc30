/*
 * Reports the outcome of removing a book from a list through the shared request-state LiveData.
 * After a response, it clears the Apollo cache.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.RemoveBookFromListMutation

class RemoveBookFromListCallback(private val requestState: MutableLiveData<RequestState>,
                                 private val webservice: GraphqlWebservice) :
        ApolloCall.Callback<RemoveBookFromListMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    /**
     * Any response counts as success. Clearing the cache afterwards forces later list queries to
     * refetch rather than show the removed book.
     */
    override fun onResponse(response: Response<RemoveBookFromListMutation.Data>) {
        requestState.postValue(RequestState.success)
        webservice.clearApolloCache()
    }
}
