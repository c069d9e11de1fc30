package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import d3.a_2
import e3.p_2
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.SetChildModeMutation

class SetChildModeCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val childMode: MutableLiveData<Boolean>,
    private val webservice: GraphqlWebservice,
    private val enabled: Boolean
) :
    a_2.a_3<SetChildModeMutation.Data>() {
    /**
     * The switch is reset to the stored setting, so the UI does not keep showing the mode that was
     * requested.
     */
    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
        childMode.postValue(PrivevoSettings.isChildModeOn())
    }

    override fun onResponse(response: p_2<SetChildModeMutation.Data>) {
        // e() reports server-side errors; c() lists them, a() is an error's message
        if (response.e()) {
            // Only the first server error message is passed on.
            val firstError = response.c()?.get(0)?.a() ?: ""
            requestState.postValue(RequestState(false, false, firstError))
        } else {
            webservice.clearCache()
            childMode.postValue(enabled)
            requestState.postValue(RequestState.success)
            // The stored setting changes only after the server returned no errors.
            PrivevoSettings.setChildModeOn(enabled)
        }
    }

}
