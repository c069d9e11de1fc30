/*
 * Posts the outcome of a create-review mutation to a request-state LiveData. Both transport
 * failures and responses with GraphQL errors are treated as failures.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.CreateReviewMutation

class SetReviewCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) : ApolloCall.Callback<CreateReviewMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    /**
     * A response carrying errors counts as a failure; otherwise success is posted and the cache
     * cleared.
     */
    override fun onResponse(response: Response<CreateReviewMutation.Data>) {
        if (response.hasErrors()) {
            // Only the first error's message is passed on. firstOrNull yields a null message
            // instead of throwing when the list is empty.
            requestState.postValue(RequestState.failed(response.errors?.firstOrNull()?.message))
            return
        }
        requestState.postValue(RequestState.success)
        webservice.clearApolloCache()
    }

}
