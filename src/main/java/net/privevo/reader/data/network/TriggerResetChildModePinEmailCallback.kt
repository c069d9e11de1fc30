package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import d3.a_2
import e3.p_2
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.TriggerResetChildModePinEmailMutation

class TriggerResetChildModePinEmailCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) :
    a_2.a_3<TriggerResetChildModePinEmailMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: p_2<TriggerResetChildModePinEmailMutation.Data>) {
        // e() reports server-side errors; c() lists them, a() is an error's message
        if (response.e()) {
            val firstError = response.c()?.get(0)?.a() ?: ""
            requestState.postValue(RequestState(false, false, firstError))
        } else {
            requestState.postValue(RequestState.success)
            // The cache is cleared only when no server errors came back.
            webservice.clearApolloCache()
        }
    }

}
