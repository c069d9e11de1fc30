package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import d3.a_2
import e3.p_2
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.ReturnBookMutation

class ReturnBookCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) : a_2.a_3<ReturnBookMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    /**
     * Any response is treated as a returned book: the refresh flag is set and the cache cleared
     * without reading the payload.
     */
    override fun onResponse(response: p_2<ReturnBookMutation.Data>) {
        requestState.postValue(RequestState.success)
        PrivevoSettings.setRefreshMyPrivevoScreen(true)
        webservice.clearApolloCache()
    }
}
