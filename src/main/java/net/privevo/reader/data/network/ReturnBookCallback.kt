/*
 * Publishes the outcome of a return-book mutation. On any response it posts success, sets the
 * screen-refresh flag in PrivevoSettings and calls the webservice's Apollo cache clearing. A
 * transport failure only posts a failed state with the exception message.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.ReturnBookMutation

class ReturnBookCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) : ApolloCall.Callback<ReturnBookMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: Response<ReturnBookMutation.Data>) {
        requestState.postValue(RequestState.success)
        PrivevoSettings.setRefreshMyPrivevoScreen(true)
        webservice.clearApolloCache()
    }
}
