package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import d3.a_2
import e3.p_2
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.RemovePersonalListMutation

class RemovePersonalListCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) : a_2.a_3<RemovePersonalListMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }


    /**
     * Any response counts as success: the payload is not read before the state is posted and the
     * cache cleared.
     */
    override fun onResponse(response: p_2<RemovePersonalListMutation.Data>) {
        requestState.postValue(RequestState.success)
        webservice.clearApolloCache()
    }
}
