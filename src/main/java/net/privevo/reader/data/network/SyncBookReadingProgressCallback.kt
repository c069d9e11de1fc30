/*
 * Reports the outcome of a close-book mutation to a request-state LiveData. Any response posts
 * success without inspecting its data, and a transport failure posts a failed state.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.CloseBookMutation

class SyncBookReadingProgressCallback(
    private val requestState: MutableLiveData<RequestState>
) : ApolloCall.Callback<CloseBookMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        // toString() turns a null message into the text "null".
        requestState.postValue(RequestState.failed(e.message.toString()))
    }

    override fun onResponse(response: Response<CloseBookMutation.Data>) {
        requestState.postValue(RequestState.success)
    }

}
