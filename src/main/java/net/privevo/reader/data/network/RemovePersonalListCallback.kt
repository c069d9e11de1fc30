/*
 * Reports the outcome of a remove-personal-list mutation to a shared request-state LiveData. A
 * transport failure posts a failed state carrying the exception message. Any response, whatever
 * its contents, posts success and then calls the webservice's Apollo cache clearing.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.RemovePersonalListMutation

class RemovePersonalListCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) : ApolloCall.Callback<RemovePersonalListMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }


    override fun onResponse(response: Response<RemovePersonalListMutation.Data>) {
        requestState.postValue(RequestState.success)
        webservice.clearApolloCache()
    }
}
