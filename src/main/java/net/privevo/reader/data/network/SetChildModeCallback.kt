/*
 * Applies the result of a set-child-mode mutation. A clean response calls the webservice's cache
 * clearing, posts the requested enabled value and stores it in PrivevoSettings. A transport
 * failure or a response with errors posts a failed state and reposts the child-mode value already
 * stored in PrivevoSettings.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.SetChildModeMutation

class SetChildModeCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val childMode: MutableLiveData<Boolean>,
    private val webservice: GraphqlWebservice,
    private val enabled: Boolean
) :
    ApolloCall.Callback<SetChildModeMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
        childMode.postValue(PrivevoSettings.isChildModeOn())
    }

    override fun onResponse(response: Response<SetChildModeMutation.Data>) {
        if (response.hasErrors()) {
            // Only the first GraphQL error's message is surfaced. A null list or null message
            // becomes an empty string.
            val firstError = response.errors()?.get(0)?.message() ?: ""
            requestState.postValue(RequestState(false, false, firstError))
            childMode.postValue(PrivevoSettings.isChildModeOn())
        } else {
            webservice.clearCache()
            childMode.postValue(enabled)
            requestState.postValue(RequestState.success)
            PrivevoSettings.setChildModeOn(enabled)
        }
    }

}
