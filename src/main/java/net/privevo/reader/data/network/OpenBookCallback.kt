/*
 * Handles the result of the open-book GraphQL mutation. Success or failure is reported through the
 * shared request-state LiveData, and a response also updates the book's local open time and clears
 * the Apollo cache.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.OpenBookMutation

class OpenBookCallback(private val requestState: MutableLiveData<RequestState>, private val bookId: String,
                       private val webservice: GraphqlWebservice) :
        ApolloCall.Callback<OpenBookMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    /**
     * postValue lets these callbacks run off the main thread; clearing the cache makes later
     * queries go back to the server.
     */
    override fun onResponse(response: Response<OpenBookMutation.Data>) {
        requestState.postValue(RequestState.success)
        InjectorUtils.getCatalogRepository().updateLocalBookOpenTime(bookId, null)
        webservice.clearApolloCache()
    }
}
