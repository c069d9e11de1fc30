/*
 * Turns the result of a rename-list mutation into two LiveData updates, a Boolean result and a
 * request state. It calls the webservice's Apollo cache clearing only when the server reports
 * success.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.RenameListMutation

class RenameListCallback(
    private val result: MutableLiveData<Boolean>,
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) : ApolloCall.Callback<RenameListMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        result.postValue(false)
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<RenameListMutation.Data>) {
        // A missing data payload, a missing renameList field or a null success flag each count as
        // false, so the caller sees the plain failed state rather than an exception.
        val success = response.data()?.renameList()?.success() ?: false
        result.postValue(success)
        requestState.postValue(if (success) RequestState.success else RequestState.failed)

        if (success) {
            webservice.clearApolloCache()
        }
    }
}
