/*
 * Reports the outcome of a mutation that triggers the child-mode PIN reset email. GraphQL errors
 * in the response post a failed state with the first error message, or an empty string if that
 * message is null. Otherwise success is posted and the webservice's Apollo cache clearing is
 * called. Transport failures post a failed state with the exception message.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.TriggerResetChildModePinEmailMutation

class TriggerResetChildModePinEmailCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) :
    ApolloCall.Callback<TriggerResetChildModePinEmailMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<TriggerResetChildModePinEmailMutation.Data>) {
        if (response.hasErrors()) {
            val firstError = response.errors()?.get(0)?.message() ?: ""
            requestState.postValue(RequestState(false, false, firstError))
        } else {
            requestState.postValue(RequestState.success)
            webservice.clearApolloCache()
        }
    }

}
