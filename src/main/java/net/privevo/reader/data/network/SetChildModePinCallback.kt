package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import d3.a_2
import e3.p_2
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.SetChildModePinMutation

class SetChildModePinCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice,
    private val childMode: MutableLiveData<Boolean>
) :
    a_2.a_3<SetChildModePinMutation.Data>() {
    /**
     * childMode is left unchanged on failure.
     */
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    /**
     * A server error leaves childMode untouched. childMode is set to true only when the response
     * carries no errors.
     */
    override fun onResponse(response: p_2<SetChildModePinMutation.Data>) {
        // e() reports server-side errors; c() lists them, a() is an error's message
        if (response.e()) {
            val firstError = response.c()?.get(0)?.a() ?: ""
            requestState.postValue(RequestState(false, false, firstError))
        } else {
            webservice.clearCache()
            childMode.postValue(true)
            requestState.postValue(RequestState.success)
        }
    }

}
