package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import d3.a_2
import e3.p_2
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.RenameListMutation

class RenameListCallback(
    private val result: MutableLiveData<Boolean>,
    private val requestState: MutableLiveData<RequestState>,
    private val webservice: GraphqlWebservice
) : a_2.a_3<RenameListMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        result.postValue(false)
        requestState.postValue(RequestState.failed(e.message))
    }

    override fun onResponse(response: p_2<RenameListMutation.Data>) {
        // b() yields the response payload, if any
        val success = response.b()?.renameList()?.success() ?: false
        result.postValue(success)
        requestState.postValue(if (success) RequestState.success else RequestState.failed)

        // The cache is cleared only after a confirmed rename; a failed rename leaves cached data
        // in place.
        if (success) {
            webservice.clearApolloCache()
        }
    }
}
