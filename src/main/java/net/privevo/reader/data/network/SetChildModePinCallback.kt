/*
 * Reports the result of setting the child-mode PIN. A response with GraphQL errors posts a failed
 * state built from the first error message. A clean response calls the webservice's cache
 * clearing, posts childMode as true and posts success. Transport failures post a failed state and
 * leave childMode untouched.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.SetChildModePinMutation

class SetChildModePinCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice,
    private val childMode: MutableLiveData<Boolean>
) :
    ApolloCall.Callback<SetChildModePinMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<SetChildModePinMutation.Data>) {
        if (response.hasErrors()) {
            val firstError = response.errors()?.get(0)?.message() ?: ""
            requestState.postValue(RequestState(false, false, firstError))
        } else {
            webservice.clearCache()
            childMode.postValue(true)
            requestState.postValue(RequestState.success)
        }
    }

}
